// Stand-in for Minecraft 1.21.1's Container.
package net.minecraft.world;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
public interface Container {
    int getContainerSize();
    boolean isEmpty();
    ItemStack getItem(int slot);
    ItemStack removeItem(int slot, int count);
    ItemStack removeItemNoUpdate(int slot);
    void setItem(int slot, ItemStack stack);
    boolean stillValid(Player player);
    void clearContent();
    default void setChanged() {}
    default int getMaxStackSize() { return 99; }
    default int getMaxStackSize(ItemStack s) { return Math.min(getMaxStackSize(), s.getMaxStackSize()); }
    default boolean canPlaceItem(int slot, ItemStack stack) { return true; }
    static boolean stillValidBlockEntity(BlockEntity be, Player p) { return be.getLevel() != null && be.getLevel().getBlockEntity(be.getBlockPos()) == be && p.canInteractWithBlock(be.getBlockPos(), 4.0); }
}
