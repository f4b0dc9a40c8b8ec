// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
public class Slot {
	Container c;
	int slot;
	public int x, y;
	public Slot(Container c, int i, int x, int y) { this.c = c; slot = i; this.x = x; this.y = y; }
	public ItemStack getItem() { return c.getItem(slot); }
	public void set(ItemStack s) { c.setItem(slot, s); setChanged(); }
	public void setByPlayer(ItemStack s) { set(s); }
	public void setChanged() { c.setChanged(); }
	public boolean mayPlace(ItemStack s) { return true; }
	public boolean mayPickup(net.minecraft.world.entity.player.Player p) { return true; }
	public int getMaxStackSize() { return c.getMaxStackSize(); }
	public int getMaxStackSize(ItemStack s) { return Math.min(getMaxStackSize(), s.getMaxStackSize()); }
}
