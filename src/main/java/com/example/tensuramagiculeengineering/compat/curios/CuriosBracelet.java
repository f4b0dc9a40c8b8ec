package com.example.tensuramagiculeengineering.compat.curios;

import com.example.tensuramagiculeengineering.item.BraceletStash;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

/**
 * Curios support for the bracelet: spending a charge from a worn {@link BraceletStash}, and
 * taking out and giving back everything held in the Curios slots.
 */
public final class CuriosBracelet {
    private CuriosBracelet() {}

    /**
     * Drop one charge from the first charged bracelet found in any Curios slot.
     *
     * @return whether a charge was spent
     */
    public static boolean discharge(Player player) {
        // Only the first charged bracelet loses a charge, so at most one charge is spent per call.
        Optional<ICuriosItemHandler> inventory = CuriosApi.getCuriosInventory(player);
        if (inventory.isEmpty()) return false;

        for (SlotResult result : inventory.get().findCurios(BraceletStash::isCharged)) {
            SlotContext context = result.slotContext();
            Optional<ICurioStacksHandler> stacks =
                    inventory.get().getStacksHandler(context.identifier());
            if (stacks.isEmpty()) continue;

            // The match may sit in the cosmetic row. Picking the same row means the write lands in
            // the slot the match came from.
            IDynamicStackHandler items =
                    context.cosmetic() ? stacks.get().getCosmeticStacks() : stacks.get().getStacks();
            // If the reported index is beyond the row's current size, nothing is written and the
            // search moves on to the next charged bracelet.
            if (context.index() >= items.getSlots()) continue;

            // spend() hands back the drained stack; writing it back into the slot stores the change.
            items.setStackInSlot(context.index(), BraceletStash.spend(result.stack()));
            return true;
        }
        return false;
    }

    /** Pull every item out of every Curios slot and return what came out. */
    public static ListTag takeAll(Player player, HolderLookup.Provider registries) {
        ListTag out = new ListTag();
        Optional<ICuriosItemHandler> inventory = CuriosApi.getCuriosInventory(player);
        // A player without a Curios inventory yields an empty list.
        if (inventory.isEmpty()) return out;

        inventory.get().getCurios().forEach((identifier, stacks) -> {
            collect(out, identifier, false, stacks.getStacks(), registries);
            collect(out, identifier, true, stacks.getCosmeticStacks(), registries);
        });
        return out;
    }

    private static void collect(ListTag out, String identifier, boolean cosmetic,
            IDynamicStackHandler items, HolderLookup.Provider registries) {
        for (int index = 0; index < items.getSlots(); index++) {
            ItemStack stack = items.getStackInSlot(index);
            if (stack.isEmpty()) continue;

            CompoundTag entry = new CompoundTag();
            entry.putString("Id", identifier);
            entry.putInt("Slot", index);
            entry.putBoolean("Cosmetic", cosmetic);
            entry.put("Item", stack.save(registries));
            out.add(entry);
            // The slot is cleared only after its item has been saved into the entry, so the item
            // is never lost between the two.
            items.setStackInSlot(index, ItemStack.EMPTY);
        }
    }

    /**
     * Put everything back where it came from. A slot that is missing or already filled keeps
     * what is there now, and the stashed item goes to {@code overflow}.
     */
    public static void giveBack(Player player, ListTag stashed, HolderLookup.Provider registries,
            Consumer<ItemStack> overflow) {
        // If the player has no Curios inventory, place refuses every entry and all items go to
        // overflow.
        Optional<ICuriosItemHandler> inventory = CuriosApi.getCuriosInventory(player);

        for (Tag tag : stashed) {
            // Every entry is expected to be a compound tag in the shape collect writes. Any other
            // tag type throws here.
            CompoundTag entry = (CompoundTag) tag;
            ItemStack stack = ItemStack.parse(registries, entry.get("Item"))
                    .orElse(ItemStack.EMPTY);
            // An entry whose item fails to parse is dropped and does not go to overflow.
            if (stack.isEmpty()) continue;

            String identifier = entry.getString("Id");
            int index = entry.getInt("Slot");
            boolean cosmetic = entry.getBoolean("Cosmetic");

            if (!place(inventory, identifier, index, cosmetic, stack)) overflow.accept(stack);
        }
    }

    private static boolean place(Optional<ICuriosItemHandler> inventory, String identifier,
            int index, boolean cosmetic, ItemStack stack) {
        Optional<ICurioStacksHandler> stacks = inventory.flatMap(h -> h.getStacksHandler(identifier));
        if (stacks.isEmpty()) return false;

        IDynamicStackHandler items =
                cosmetic ? stacks.get().getCosmeticStacks() : stacks.get().getStacks();
        // An index beyond the row's current size, or an occupied slot, counts as a failed
        // placement. The existing item is never replaced.
        if (index >= items.getSlots() || !items.getStackInSlot(index).isEmpty()) return false;

        items.setStackInSlot(index, stack);
        return true;
    }
}
