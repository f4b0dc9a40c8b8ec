package com.example.tensuramagiculeengineering.block;

import com.example.tensuramagiculeengineering.api.MagiculeStore;
import com.example.tensuramagiculeengineering.menu.MagiculeMachineMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

/** A machine's slots, magicule buffer and job progress, saved with it, and its menu data. */
public abstract class MagiculeMachineBlockEntity extends BlockEntity implements MagiculeStore, MenuProvider {
    protected final ItemStackHandler items;
    protected double magicule;
    private int progress;
    private int maxProgress;
    protected final ContainerData data = MagiculeMachineMenu.data(() -> progress, () -> maxProgress, () -> magicule);

    protected MagiculeMachineBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int slots) {
        super(type, pos, state);
        items = new ItemStackHandler(slots) {
            @Override
            public boolean isItemValid(int slot, ItemStack stack) {
                return accepts(slot, stack);
            }

            @Override
            protected void onContentsChanged(int slot) {
                setChanged();
            }
        };
    }

    protected abstract boolean accepts(int slot, ItemStack stack);

    /** One server tick of work; returns whether the machine is working. */
    protected abstract boolean work();

    public ItemStackHandler getItems() {
        return items;
    }

    void serverTick(Level level, BlockPos pos, BlockState state) {
        boolean working = work();
        if (working) setChanged();
        if (state.getValue(MagiculeMachineBlock.LIT) != working) {
            level.setBlock(pos, state.setValue(MagiculeMachineBlock.LIT, working), Block.UPDATE_ALL);
        }
    }

    /**
     * Sets the job's length (0: nothing to work on, which drops any progress) and advances it while
     * working; true on the tick the job completes.
     */
    protected boolean advance(int time, boolean working) {
        maxProgress = time;
        if (time == 0 && progress > 0) {
            progress = 0;
            setChanged();
        }
        if (!working || ++progress < time) return false;
        progress = 0;
        return true;
    }

    @Override
    public double getMagicule() {
        return magicule;
    }

    /** Takes up to {@code amount} while {@link #canReceive()}, no more than the buffer has room for. */
    @Override
    public double receive(double amount, boolean simulate) {
        double taken = canReceive() ? Math.min(amount, getCapacity() - magicule) : 0.0;
        if (!(taken > 0.0)) return 0.0;
        if (!simulate) {
            magicule += taken;
            setChanged();
        }
        return taken;
    }

    /** Gives up to {@code amount} while {@link #canExtract()}, no more than the buffer holds. */
    @Override
    public double extract(double amount, boolean simulate) {
        double given = canExtract() ? Math.min(amount, magicule) : 0.0;
        if (!(given > 0.0)) return 0.0;
        if (!simulate) {
            magicule -= given;
            setChanged();
        }
        return given;
    }

    @Override
    public Component getDisplayName() {
        return getBlockState().getBlock().getName();
    }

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
        magicule = tag.getDouble("Magicule");
        progress = tag.getInt("Progress");
    }
}
