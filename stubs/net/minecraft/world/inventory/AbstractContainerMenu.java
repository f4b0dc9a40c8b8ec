// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public abstract class AbstractContainerMenu {
	public NonNullList<Slot> slots = NonNullList.create();
	MenuType<?> type;
	public int containerId;
	protected AbstractContainerMenu(MenuType<?> t, int id) { type = t; containerId = id; }
	public MenuType<?> getType() { return type; }
	protected Slot addSlot(Slot s) { slots.add(s); return s; }
	/**
	 * Data slots are not tracked here.
	 */
	protected void addDataSlots(ContainerData d) {}
	public abstract ItemStack quickMoveStack(Player p, int i);
	public abstract boolean stillValid(Player p);
	public boolean clickMenuButton(Player p, int id) { return false; }
	public void removed(Player p) {}
	public void broadcastChanges() {}
	/**
	 * Only quick-move clicks do anything here; Minecraft also handles pickup, swap, throw, clone
	 * and drag.
	 */
	public void clicked(int i, int b, ClickType t, Player p) {
		if (t == ClickType.QUICK_MOVE && i >= 0 && i < slots.size() && slots.get(i).mayPickup(p))
			for (ItemStack m = quickMoveStack(p, i); !m.isEmpty() && ItemStack.isSameItem(slots.get(i).getItem(), m); ) m = quickMoveStack(p, i);
	}
	protected boolean moveItemStackTo(ItemStack s, int a, int b, boolean r) {
		boolean m = false;
		for (int k = 0; k < 2; k++)
			for (int i = r ? b - 1 : a; !s.isEmpty() && i >= a && i < b; i += r ? -1 : 1) {
				var t = slots.get(i);
				var h = t.getItem();
				int n = Math.min(s.getCount(), t.getMaxStackSize(h) - h.getCount());
				if (k == 0 && s.isStackable() && !h.isEmpty() && ItemStack.isSameItemSameComponents(s, h) && n > 0) { h.grow(n); s.shrink(n); t.setChanged(); m = true; }
				else if (k == 1 && h.isEmpty() && t.mayPlace(s)) { t.setByPlayer(s.split(t.getMaxStackSize(s))); return true; }
			}
		return m;
	}
}
