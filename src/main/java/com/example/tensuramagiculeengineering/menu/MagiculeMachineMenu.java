package com.example.tensuramagiculeengineering.menu;

import com.example.tensuramagiculeengineering.api.MagiculeStore;

import java.util.function.DoubleSupplier;
import java.util.function.IntSupplier;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * What the infuser and extractor menus share: the machine's slots first, then the player's inventory, and
 * four synced numbers: progress, its end, and the buffer as two 16-bit halves (menu data travels as shorts).
 */
public abstract class MagiculeMachineMenu extends AbstractContainerMenu {
    public static final int DATA_COUNT = 4;

    protected final BlockEntity blockEntity;
    private final ContainerData data;

    protected MagiculeMachineMenu(MenuType<?> type, int containerId, BlockEntity blockEntity, ContainerData data) {
        super(type, containerId);
        this.blockEntity = blockEntity;
        this.data = data;
        addDataSlots(data);
    }

    /** The menu data a machine block entity hands its menu. */
    public static ContainerData data(IntSupplier progress, IntSupplier maxProgress, DoubleSupplier magicule) {
        return new ContainerData() {
            @Override
            public int get(int index) {
                long stored = Math.round(magicule.getAsDouble());
                return switch (index) {
                    case 0 -> progress.getAsInt();
                    case 1 -> maxProgress.getAsInt();
                    case 2 -> (int) (stored & 0xFFFF);
                    default -> (int) (stored >>> 16 & 0xFFFF);
                };
            }

            @Override
            public void set(int index, int value) {
            }

            @Override
            public int getCount() {
                return DATA_COUNT;
            }
        };
    }

    protected void addPlayerInventory(Inventory inv) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(inv, col, 8 + col * 18, 142));
        }
    }

    public int progress() {
        return data.get(0);
    }

    public int maxProgress() {
        return data.get(1);
    }

    public double magicule() {
        return (data.get(2) & 0xFFFF) | (long) (data.get(3) & 0xFFFF) << 16;
    }

    public double capacity() {
        return ((MagiculeStore) blockEntity).getCapacity();
    }

    /** Shift-click: a machine slot's stack goes to the player, a player's stack into the input. */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();
        int machineSlots = slots.size() - 36;
        boolean moved = index < machineSlots
                ? moveItemStackTo(stack, machineSlots, slots.size(), true)
                : moveItemStackTo(stack, 0, 1, false);
        if (!moved) return ItemStack.EMPTY;
        if (stack.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        slot.onTake(player, stack);
        return copy;
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(blockEntity, player);
    }
}
