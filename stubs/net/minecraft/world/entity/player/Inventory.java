// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
public class Inventory implements net.minecraft.world.Container {
	NonNullList<ItemStack> all = NonNullList.withSize(41, ItemStack.EMPTY);
	public int selected;
	public Player player;
	public Inventory(Player p) { player = p; }
	public int getContainerSize() { return 41; }
	public ItemStack getItem(int i) { return all.get(i); }
	public void setItem(int i, ItemStack s) { all.set(i, s); }
	public void clearContent() { all.clear(); }
	public boolean add(ItemStack s) {
		int n = s.getCount();
		// Merging scans slots 0 to 35 only; Minecraft tries the selected and offhand slots first.
		for (int i = 0; i < 36 && !s.isEmpty(); i++) { var h = all.get(i); if (ItemStack.isSameItemSameComponents(h, s)) { int k = Math.max(0, Math.min(s.getCount(), getMaxStackSize(h) - h.getCount())); h.grow(k); s.shrink(k); } }
		for (int i = 0; i < 36 && !s.isEmpty(); i++) if (all.get(i).isEmpty()) all.set(i, s.split(s.getMaxStackSize()));
		if (s.getCount() == n && player.hasInfiniteMaterials()) s.setCount(0);
		return s.getCount() < n;
	}
	public void placeItemBackInInventory(ItemStack s) { add(s); player.drop(s, false, false); }
}
