package com.example.tensuramagiculeengineering.block;

import com.example.tensuramagiculeengineering.api.MagiculeStore;
import com.example.tensuramagiculeengineering.client.MachineSounds;
import com.example.tensuramagiculeengineering.compat.TensuraMagicule;
import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.example.tensuramagiculeengineering.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * The pod's buffer. Each tick it spends up to {@link InfuserConfig#restorationPodRate} on a player
 * standing in its space (the pod's block and the one above), of which
 * {@link InfuserConfig#restorationPodEfficiency} reaches them, until they are full. Fed through the
 * magicule capability, take only.
 */
public class RestorationPodBlockEntity extends BlockEntity implements MagiculeStore {

    private double magicule;

    public RestorationPodBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.RESTORATION_POD.get(), pos, state);
    }

    void serverTick() {
        double spent = 0.0;
        double efficiency = InfuserConfig.restorationPodEfficiency;
        for (Player player : level.getEntitiesOfClass(Player.class, new AABB(worldPosition).expandTowards(0.0, 1.0, 0.0))) {
            double missing = TensuraMagicule.getMaxMagicule(player) - TensuraMagicule.getMagicule(player);
            if (!player.isAlive() || missing <= 0.0) continue;
            spent = Math.min(Math.min(InfuserConfig.restorationPodRate, magicule),
                    efficiency > 0.0 ? missing / efficiency : Double.MAX_VALUE);
            TensuraMagicule.give(player, spent * efficiency);
            break;
        }
        if (spent > 0.0) {
            magicule -= spent;
            setChanged();
        }
        BlockState state = getBlockState();
        if (state.getValue(RestorationPodBlock.ACTIVE) != spent > 0.0) {
            level.setBlock(worldPosition, state.setValue(RestorationPodBlock.ACTIVE, spent > 0.0), Block.UPDATE_CLIENTS);
        }
    }

    void clientTick() {
        if (getBlockState().getValue(RestorationPodBlock.ACTIVE)) MachineSounds.restorationPod(worldPosition);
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

    // --------------------------------------------------------------------------------- MagiculeStore

    @Override
    public double getMagicule() {
        return magicule;
    }

    @Override
    public double getCapacity() {
        return InfuserConfig.restorationPodCapacity;
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    @Override
    public boolean canExtract() {
        return false;
    }

    @Override
    public double receive(double amount, boolean simulate) {
        double taken = Math.max(0.0, Math.min(amount, getCapacity() - magicule));
        if (!simulate && taken > 0.0) {
            magicule += taken;
            setChanged();
        }
        return taken;
    }

    @Override
    public double extract(double amount, boolean simulate) {
        return 0.0;
    }
}
