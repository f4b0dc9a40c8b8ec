// Stand-in for NeoForge's ItemStackHandler.
package net.neoforged.neoforge.items;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
public class ItemStackHandler implements IItemHandlerModifiable {
	final NonNullList<ItemStack> l;
	public ItemStackHandler(int n) { l = NonNullList.withSize(n, ItemStack.EMPTY); }
	public int getSlots() { return l.size(); }
	public ItemStack getStackInSlot(int i) { return l.get(i); }
	public boolean isItemValid(int i, ItemStack s) { return true; }
	protected void onContentsChanged(int i) {}
	public void setStackInSlot(int i, ItemStack s) { l.set(i, s); onContentsChanged(i); }
	public ItemStack insertItem(int i, ItemStack s, boolean b) {
		var h = l.get(i);
		int n = !isItemValid(i, s) || !h.isEmpty() && !ItemStack.isSameItemSameComponents(s, h) ? 0 : Math.min(s.getCount(), s.getMaxStackSize() - h.getCount());
		if (n > 0 && !b) setStackInSlot(i, s.copyWithCount(h.getCount() + n));
		return n > 0 ? s.copyWithCount(s.getCount() - n) : s;
	}
	public ItemStack extractItem(int i, int a, boolean b) {
		var h = l.get(i);
		int n = Math.min(a, h.getCount());
		if (n > 0 && !b) setStackInSlot(i, h.copyWithCount(h.getCount() - n));
		return h.copyWithCount(n);
	}
	public CompoundTag serializeNBT(HolderLookup.Provider p) { return ContainerHelper.saveAllItems(new CompoundTag(), l, p); }
	/**
	 * Keeps the current slot count and calls no onLoad hook, unlike NeoForge, which resizes from
	 * the saved size.
	 */
	public void deserializeNBT(HolderLookup.Provider p, CompoundTag t) { l.clear(); ContainerHelper.loadAllItems(t, l, p); }
}
