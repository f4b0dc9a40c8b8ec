// Stand-in for Minecraft's ChestBlockEntity.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
public class ChestBlockEntity extends BlockEntity implements net.minecraft.world.Container {
	NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.EMPTY);
	/**
	 * With no loadAdditional override, saved items are never read back, unlike Minecraft's chest.
	 */
	public ChestBlockEntity(BlockPos p, net.minecraft.world.level.block.state.BlockState s) { super(BlockEntityType.CHEST, p, s); }
	public int getContainerSize() { return 27; }
	public ItemStack getItem(int i) { return items.get(i); }
	public void setItem(int i, ItemStack s) { items.set(i, s); }
	protected void saveAdditional(net.minecraft.nbt.CompoundTag t, HolderLookup.Provider r) { net.minecraft.world.ContainerHelper.saveAllItems(t, items, r); }
}
