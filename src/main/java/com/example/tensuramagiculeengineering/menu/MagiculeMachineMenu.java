/*
 * Base for machine menus: holds the block entity and a ContainerData whose first four values are
 * progress, its maximum and the stored magicule split into two 16-bit halves, with subclass values
 * after. The server builds that data from live suppliers; the client starts blank and reads values
 * as they sync. Machine slots must be added before addPlayerInventory, because quickMoveStack
 * counts the last 36 slots as the player's.
 */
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

/** A machine's slots, then the player's; synced: progress, its end, the buffer, then any more. */
public abstract class MagiculeMachineMenu extends AbstractContainerMenu {
    public static final int DATA_COUNT = 4;

    protected final BlockEntity blockEntity;
    protected final ContainerData data;

    protected MagiculeMachineMenu(MenuType<?> type, int containerId, BlockEntity blockEntity, ContainerData data) {
        super(type, containerId);
        this.blockEntity = blockEntity;
        this.data = data;
        addDataSlots(data);
    }

    public static ContainerData data(IntSupplier progress, IntSupplier maxProgress, DoubleSupplier magicule, IntSupplier... more) {
        return new ContainerData() {
            @Override
            public int get(int i) {
                // Indices 0 and 1 are progress and its maximum, 2 and 3 the magicule halves, 4
                // onward the suppliers in more.
                return i < 2 ? (i == 0 ? progress : maxProgress).getAsInt()
                        : i < 4 ? half(magicule.getAsDouble(), i - 2) : more[i - 4].getAsInt();
            }

            // Writes are ignored; values come only from the suppliers.
            @Override public void set(int index, int value) { }
            @Override public int getCount() { return DATA_COUNT + more.length; }
        };
    }

    /** Half {@code which} (0 low, 1 high) of an amount, as menu data travels as shorts. */
    static int half(double amount, int which) {
        // Rounds and clamps at Integer.MAX_VALUE; 100000 splits into low 34464 and high 1.
        int whole = (int) Math.min(Math.round(amount), Integer.MAX_VALUE);
        return which == 0 ? whole & 0xFFFF : whole >>> 16;
    }

    /**
     * Each half is masked to 16 bits before joining, so 34464 and 1 give back 100000.
     */
    static double whole(ContainerData data, int first) { return (data.get(first) & 0xFFFF) | (data.get(first + 1) & 0xFFFF) << 16; }

    protected void addPlayerInventory(Inventory inv) {
        // Menu positions 0–26 are the main rows (inventory 9–35, from y 84), 27–35 the hotbar
        // (inventory 0–8, at y 142).
        for (int i = 0; i < 36; i++) addSlot(new Slot(inv, (i + 9) % 36, 8 + i % 9 * 18, i < 27 ? 84 + i / 9 * 18 : 142));
    }

    public int progress() { return data.get(0); }
    public int maxProgress() { return data.get(1); }
    public double magicule() { return whole(data, 2); }
    /**
     * Read straight from the block entity, which must be a MagiculeStore; subclasses can override
     * with synced data.
     */
    public double capacity() { return ((MagiculeStore) blockEntity).getCapacity(); }

    /** Shift-click: a machine slot's stack goes to the player, a player's stack into the input. */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        ItemStack stack = slot.getItem(), copy = stack.copy();
        // The number of machine slots, all of which come before the player's.
        int machine = slots.size() - 36;
        // A machine stack goes to the player's range filling from the end, so the hotbar first; a
        // player stack goes only into index 0. An empty slot or a failed move returns EMPTY, which
        // ends the shift-click.
        if (stack.isEmpty() || !(index < machine ? moveItemStackTo(stack, machine, slots.size(), true)
                : moveItemStackTo(stack, 0, 1, false))) return ItemStack.EMPTY;
        // A fully moved stack leaves the slot empty.
        slot.setByPlayer(stack.isEmpty() ? ItemStack.EMPTY : stack);
        return copy;
    }

    /**
     * The menu closes once the block entity is gone or the player is out of reach.
     */
    @Override public boolean stillValid(Player player) { return Container.stillValidBlockEntity(blockEntity, player); }
}
