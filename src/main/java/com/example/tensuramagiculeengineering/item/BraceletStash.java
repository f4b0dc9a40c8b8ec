package com.example.tensuramagiculeengineering.item;

import com.example.tensuramagiculeengineering.compat.curios.CuriosBracelet;
import com.example.tensuramagiculeengineering.registry.ModItems;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;

/**
 * Keeps a player's items across a death: {@link #take} shelves the whole inventory (and the
 * Curios slots, if Curios is installed) under a persistent-data key, {@link #carryOver} moves
 * that shelf onto the respawned player, and {@link #give} hands everything back.
 */
public final class BraceletStash {

    private static final String KEY = "TmeSoulbound";
    private static final String INVENTORY = "Inventory";
    private static final String CURIOS = "Curios";
    private static final String SLOT = "Slot";
    private static final String ITEM = "Item";

    /**
     * Read once when the class loads; Curios is never called when it is absent.
     */
    private static final boolean CURIOS_LOADED = ModList.get().isLoaded("curios");

    private BraceletStash() {}

    /**
     * Consume one CHARGED bracelet, from the inventory first, then from the Curios slots.
     * Empty ones are ignored.
     *
     * @return whether a charge was spent
     */
    public static boolean discharge(ServerPlayer player) {
        Inventory inv = player.getInventory();
        // Inventory slots are searched in index order before Curios, and only the first charged
        // bracelet found is spent.
        for (int slot = 0; slot < inv.getContainerSize(); slot++) {
            ItemStack stack = inv.getItem(slot);
            if (isCharged(stack)) {
                inv.setItem(slot, spend(stack));
                return true;
            }
        }
        return CURIOS_LOADED && CuriosBracelet.discharge(player);
    }

    /** A bracelet is charged iff it is the infused item. */
    public static boolean isCharged(ItemStack stack) {
        return stack.getItem() instanceof ResurrectionBraceletItem bracelet && bracelet.isCharged();
    }

    /**
     * The same trinket, worn out: a fresh empty bracelet that keeps the charged one's custom name.
     */
    public static ItemStack spend(ItemStack charged) {
        // Only the custom name carries over; any other data on the charged stack is left behind.
        ItemStack empty = new ItemStack(ModItems.RESURRECTION_BRACELET.get());
        Component name = charged.get(DataComponents.CUSTOM_NAME);
        if (name != null) {
            empty.set(DataComponents.CUSTOM_NAME, name);
        }
        return empty;
    }

    /**
     * Shelve everything the player is carrying; the bracelet inside it comes along for the ride.
     */
    public static void take(ServerPlayer player) {
        HolderLookup.Provider registries = player.level().registryAccess();
        CompoundTag shelf = new CompoundTag();

        Inventory inv = player.getInventory();
        ListTag slots = new ListTag();
        // Each non-empty slot is saved with its index so give can put the item back in place.
        for (int slot = 0; slot < inv.getContainerSize(); slot++) {
            ItemStack stack = inv.getItem(slot);
            if (stack.isEmpty()) {
                continue;
            }
            CompoundTag entry = new CompoundTag();
            entry.putInt(SLOT, slot);
            entry.put(ITEM, stack.save(registries));
            slots.add(entry);
        }
        // Cleared after copying, so the death drops nothing that is also on the shelf.
        inv.clearContent();

        // The inventory list is always written, even when empty, so a shelf left by take is never
        // an empty compound.
        shelf.put(INVENTORY, slots);
        if (CURIOS_LOADED) {
            shelf.put(CURIOS, CuriosBracelet.takeAll(player, registries));
        }

        player.getPersistentData().put(KEY, shelf);
    }

    /**
     * Move the shelf from the original player onto the respawned one. Does nothing if there
     * is no shelf.
     */
    public static void carryOver(Player original, Player respawned) {
        // getCompound yields an empty tag when the key is missing, so no shelf means an early
        // return.
        CompoundTag shelf = original.getPersistentData().getCompound(KEY);
        if (shelf.isEmpty()) {
            return;
        }
        respawned.getPersistentData().put(KEY, shelf);
        // Removed from the original so the shelf exists on only one player.
        original.getPersistentData().remove(KEY);
    }

    public static boolean isHolding(Player player) {
        return !player.getPersistentData().getCompound(KEY).isEmpty();
    }

    /**
     * Hand the shelf back, putting each item into its old slot when that slot is free.
     */
    public static void give(ServerPlayer player) {
        CompoundTag shelf = player.getPersistentData().getCompound(KEY);
        if (shelf.isEmpty()) {
            return;
        }
        // Remove first: anything that cannot fit is dropped at the player's feet, and it
        // must never also be sitting in the stash, or it would be duplicated next death.
        player.getPersistentData().remove(KEY);

        HolderLookup.Provider registries = player.level().registryAccess();
        // Curios leftovers are delivered first with slot -1, so they take free slots before the
        // inventory entries; an entry whose old slot is then occupied falls back to add.
        if (CURIOS_LOADED && shelf.contains(CURIOS, Tag.TAG_LIST)) {
            CuriosBracelet.giveBack(player, shelf.getList(CURIOS, Tag.TAG_COMPOUND),
                    registries, stack -> deliver(player, -1, stack));
        }

        for (Tag raw : shelf.getList(INVENTORY, Tag.TAG_COMPOUND)) {
            CompoundTag entry = (CompoundTag) raw;
            // Entries that fail to parse become empty and are skipped, so those items are lost.
            ItemStack stack = ItemStack.parse(registries, entry.get(ITEM)).orElse(ItemStack.EMPTY);
            if (stack.isEmpty()) {
                continue;
            }
            deliver(player, entry.getInt(SLOT), stack);
        }
    }

    private static void deliver(ServerPlayer player, int slot, ItemStack stack) {
        Inventory inv = player.getInventory();
        // Slot -1 or an index beyond this inventory means no preferred slot; an occupied slot is
        // never overwritten.
        if (slot >= 0 && slot < inv.getContainerSize() && inv.getItem(slot).isEmpty()) {
            inv.setItem(slot, stack);
            return;
        }
        // Whatever add cannot place is dropped at the player's feet.
        if (!inv.add(stack)) {
            player.drop(stack, false, false);
        }
    }
}
