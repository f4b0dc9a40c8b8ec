// Stand-in for NeoForge's RangedWrapper.
package net.neoforged.neoforge.items.wrapper;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.items.*;
public class RangedWrapper implements IItemHandlerModifiable {
	final IItemHandlerModifiable h;
	final int m, n;
	public RangedWrapper(IItemHandlerModifiable h, int m, int x) { this.h = h; this.m = m; n = x - m; }
	public int getSlots() { return n; }
	public ItemStack getStackInSlot(int s) { return h.getStackInSlot(s + m); }
	/**
	 * No range check here; NeoForge's wrapper returns the stack unchanged for out-of-range slots.
	 */
	public ItemStack insertItem(int s, ItemStack t, boolean sim) { return h.insertItem(s + m, t, sim); }
	public ItemStack extractItem(int s, int a, boolean sim) { return h.extractItem(s + m, a, sim); }
	public void setStackInSlot(int s, ItemStack t) { h.setStackInSlot(s + m, t); }
	public boolean isItemValid(int s, ItemStack t) { return h.isItemValid(s + m, t); }
}
