// Stand-in for NeoForge's SlotItemHandler.
package net.neoforged.neoforge.items;
import net.minecraft.world.item.*;
public class SlotItemHandler extends net.minecraft.world.inventory.Slot {
	final IItemHandler h;
	final int i;
	public SlotItemHandler(IItemHandler h, int i, int x, int y) { super(new net.minecraft.world.SimpleContainer(0), i, x, y); this.h = h; this.i = i; }
	public boolean mayPlace(ItemStack s) { return !s.isEmpty() && h.isItemValid(i, s); }
	public ItemStack getItem() { return h.getStackInSlot(i); }
	/**
	 * Writes straight to the handler with no setChanged call, unlike NeoForge.
	 */
	public void set(ItemStack s) { ((IItemHandlerModifiable) h).setStackInSlot(i, s); }
}
