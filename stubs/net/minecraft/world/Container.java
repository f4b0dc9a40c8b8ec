// Stand-in for Minecraft's Container.
package net.minecraft.world;
import net.minecraft.world.item.*;
public interface Container {
	int getContainerSize();
	ItemStack getItem(int i);
	void setItem(int i, ItemStack s);
	default ItemStack removeItemNoUpdate(int i) { ItemStack s = getItem(i); setItem(i, ItemStack.EMPTY); return s; }
	default void setChanged() {}
	default int getMaxStackSize() { return 99; }
	default int getMaxStackSize(ItemStack s) { return Math.min(getMaxStackSize(), s.getMaxStackSize()); }
	/**
	 * Has no null-level check, so a block entity without a level throws here, while Minecraft
	 * returns false.
	 */
	static boolean stillValidBlockEntity(net.minecraft.world.level.block.entity.BlockEntity be, net.minecraft.world.entity.player.Player p) { return be.getLevel().getBlockEntity(be.getBlockPos()) == be && p.canInteractWithBlock(be.getBlockPos(), 4); }
}
