/*
 * An abstract base that keeps one magicule count, saved under "Magicule". Neighbours can only push
 * magicule in through receive, capped by the subclass's getCapacity. Nothing can be extracted;
 * subclasses spend the magicule field directly.
 */
package com.example.tensuramagiculeengineering.block;

import com.example.tensuramagiculeengineering.api.MagiculeStore;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** A take-only magicule buffer, fed by its neighbours and spent by the machine itself. */
public abstract class MagiculeBufferBlockEntity extends BlockEntity implements MagiculeStore {

    protected double magicule;

    protected MagiculeBufferBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putDouble("Magicule", magicule);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        magicule = tag.getDouble("Magicule");
    }

    @Override public double getMagicule() { return magicule; }
    @Override public boolean canReceive() { return true; }
    @Override public boolean canExtract() { return false; }
    @Override public double extract(double amount, boolean simulate) { return 0; }

    @Override
    public double receive(double amount, boolean simulate) {
        // The room left is capacity minus what is stored, floored at 0, so a buffer already over
        // capacity or a negative offer takes nothing. With capacity 100, 90 stored and 25 offered,
        // 10 is taken.
        double taken = Math.max(0, Math.min(amount, getCapacity() - magicule));
        if (!simulate) magicule += taken;
        return taken;
    }
}
