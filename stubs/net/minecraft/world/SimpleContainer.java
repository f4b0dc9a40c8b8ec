// Stand-in for Minecraft's SimpleContainer.
package net.minecraft.world;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
public class SimpleContainer implements Container {
	NonNullList<ItemStack> items;
	public SimpleContainer(int n) { items = NonNullList.withSize(n, ItemStack.EMPTY); }
	public int getContainerSize() { return items.size(); }
	public ItemStack getItem(int i) { return items.get(i); }
	/**
	 * No count limit or setChanged call.
	 */
	public void setItem(int i, ItemStack s) { items.set(i, s); }
}
