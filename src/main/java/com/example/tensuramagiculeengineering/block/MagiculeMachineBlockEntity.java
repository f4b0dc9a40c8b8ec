/*
 * Holds the state shared by magicule machines: an item handler whose validity test defers to the
 * subclass's accepts, a magicule buffer exposed as a MagiculeStore, and job progress. The subclass
 * drives progress through advance from its work() call. serverTick, called by the block's ticker,
 * runs work and mirrors its result into the block's LIT state. Progress, job length and magicule
 * are handed to the menu's ContainerData as suppliers. Items, magicule and progress are saved,
 * while the job length is set again by the next work call.
 */
package com.example.tensuramagiculeengineering.block;

import com.example.tensuramagiculeengineering.api.MagiculeStore;
import com.example.tensuramagiculeengineering.menu.MagiculeMachineMenu;
import com.example.tensuramagiculeengineering.registry.ModCapabilities;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

/** A machine's slots, magicule buffer and job progress, saved with it, and its menu data. */
public abstract class MagiculeMachineBlockEntity extends BlockEntity implements MagiculeStore, MenuProvider {
    protected final ItemStackHandler items;
    protected double magicule;
    private int progress, maxProgress;
    protected final ContainerData data = MagiculeMachineMenu.data(() -> progress, () -> maxProgress, () -> magicule);

    protected MagiculeMachineBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int slots) {
        super(type, pos, state);
        // Every content change marks the block entity dirty so the chunk is saved.
        items = new ItemStackHandler(slots) {
            @Override public boolean isItemValid(int slot, ItemStack stack) { return accepts(slot, stack); }
            @Override protected void onContentsChanged(int slot) { setChanged(); }
        };
    }

    protected abstract boolean accepts(int slot, ItemStack stack);

    /** One tick of work; true while working. */
    protected abstract boolean work();

    public ItemStackHandler getItems() { return items; }

    void serverTick() {
        boolean working = work();
        if (working) setChanged();
        BlockState state = getBlockState();
        // Writes the block state only when LIT actually changes, since UPDATE_ALL notifies
        // neighbours and clients.
        if (state.getValue(MagiculeMachineBlock.LIT) != working)
            level.setBlock(worldPosition, state.setValue(MagiculeMachineBlock.LIT, working), Block.UPDATE_ALL);
    }

    /** Sets the job's length (0: none) and advances it while working; true when done. */
    protected boolean advance(int time, boolean working) {
        // Example with time 40: working ticks raise progress from 1 to 39 and return false. The
        // 40th returns true and resets progress to 0. While not working, progress keeps its value,
        // so a paused job resumes. Callers must pass working false when time is 0; otherwise the
        // first tick reports completion.
        maxProgress = time;
        if (time == 0) progress = 0;
        if (!working || ++progress < time) return false;
        progress = 0;
        return true;
    }

    /** Hands up to {@code max} of {@code be}'s magicule to neighbouring stores, skipping {@code skip}'s. */
    static void push(BlockEntity be, double max, Predicate<MagiculeStore> skip) {
        MagiculeStore from = (MagiculeStore) be;
        for (Direction dir : Direction.values()) {
            double offer = Math.min(max, from.getMagicule());
            if (offer <= 0.0) return;
            // Asks for the neighbour's face that touches be, hence the opposite direction.
            MagiculeStore to = be.getLevel().getCapability(ModCapabilities.MAGICULE, be.getBlockPos().relative(dir), dir.getOpposite());
            if (to != null && to.canReceive() && !skip.test(to)) max -= from.extract(to.receive(offer, false), false);
        }
    }

    @Override public double getMagicule() { return magicule; }

    @Override
    public double receive(double amount, boolean simulate) {
        // Clamped to the remaining room; for example, capacity 1000, magicule 900 and a request of
        // 300 move 100.
        return canReceive() ? move(Math.min(amount, getCapacity() - magicule), 1, simulate) : 0.0;
    }

    @Override
    public double extract(double amount, boolean simulate) {
        return canExtract() ? move(Math.min(amount, magicule), -1, simulate) : 0.0;
    }

    private double move(double amount, int sign, boolean simulate) {
        // Written as a negated comparison so that zero, negative and NaN amounts all move nothing.
        if (!(amount > 0.0)) return 0.0;
        if (!simulate) {
            // sign is +1 for receive and -1 for extract.
            magicule += sign * amount;
            setChanged();
        }
        return amount;
    }

    /**
     * The menu title is the block's own name.
     */
    @Override public Component getDisplayName() { return getBlockState().getBlock().getName(); }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("Items", items.serializeNBT(registries));
        tag.putDouble("Magicule", magicule);
        tag.putInt("Progress", progress);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        items.deserializeNBT(registries, tag.getCompound("Items"));
        // Missing keys read as 0, so an empty tag gives an empty buffer and no progress.
        magicule = tag.getDouble("Magicule");
        progress = tag.getInt("Progress");
    }
}
