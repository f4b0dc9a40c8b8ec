// Stand-in for Minecraft 1.21.1's ChestBlockEntity.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
public class ChestBlockEntity extends BlockEntity implements Container {
    private final NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.EMPTY);
    public ChestBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.CHEST, pos, state); }
    public int getContainerSize() { return items.size(); }
    public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }
    public ItemStack getItem(int i) { return items.get(i); }
    public ItemStack removeItem(int i, int n) { return ContainerHelper.removeItem(items, i, n); }
    public ItemStack removeItemNoUpdate(int i) { return items.set(i, ItemStack.EMPTY); }
    public void setItem(int i, ItemStack s) { items.set(i, s); }
    public boolean stillValid(Player p) { return Container.stillValidBlockEntity(this, p); }
    public void clearContent() { items.clear(); }
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider r) { items.clear(); ContainerHelper.loadAllItems(tag, items, r); }
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider r) { ContainerHelper.saveAllItems(tag, items, r); }
}
