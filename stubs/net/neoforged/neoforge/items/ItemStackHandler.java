// Stand-in for NeoForge 21.1's ItemStackHandler.
package net.neoforged.neoforge.items;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;
public class ItemStackHandler implements IItemHandlerModifiable {
    protected NonNullList<ItemStack> stacks;
    public ItemStackHandler(int size) { stacks = NonNullList.withSize(size, ItemStack.EMPTY); }
    public int getSlots() { return stacks.size(); }
    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
    public int getSlotLimit(int slot) { return 99; }
    public boolean isItemValid(int slot, ItemStack stack) { return true; }
    protected void onContentsChanged(int slot) {}
    public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); onContentsChanged(slot); }
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.isEmpty() || !isItemValid(slot, stack)) return stack;
        ItemStack here = stacks.get(slot);
        int limit = Math.min(getSlotLimit(slot), stack.getMaxStackSize());
        if (!here.isEmpty()) { if (!ItemStack.isSameItemSameComponents(stack, here)) return stack; limit -= here.getCount(); }
        if (limit <= 0) return stack;
        int moved = Math.min(limit, stack.getCount());
        if (!simulate) { if (here.isEmpty()) stacks.set(slot, stack.copyWithCount(moved)); else here.grow(moved); onContentsChanged(slot); }
        return stack.copyWithCount(stack.getCount() - moved);
    }
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack here = stacks.get(slot);
        int n = Math.min(amount, Math.min(here.getCount(), here.getMaxStackSize()));
        if (n <= 0) return ItemStack.EMPTY;
        if (!simulate) { stacks.set(slot, here.copyWithCount(here.getCount() - n)); onContentsChanged(slot); }
        return here.copyWithCount(n);
    }
    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        ListTag items = new ListTag();
        for (int i = 0; i < stacks.size(); i++) if (!stacks.get(i).isEmpty()) { CompoundTag t = new CompoundTag(); t.putInt("Slot", i); items.add(stacks.get(i).save(provider, t)); }
        CompoundTag tag = new CompoundTag();
        tag.put("Items", items);
        tag.putInt("Size", stacks.size());
        return tag;
    }
    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag tag) {
        stacks = NonNullList.withSize(tag.contains("Size") ? tag.getInt("Size") : stacks.size(), ItemStack.EMPTY);
        ListTag items = tag.getList("Items", Tag.TAG_COMPOUND);
        for (int i = 0; i < items.size(); i++) { CompoundTag t = items.getCompound(i); int s = t.getInt("Slot"); if (s >= 0 && s < stacks.size()) stacks.set(s, ItemStack.parseOptional(provider, t)); }
    }
}
