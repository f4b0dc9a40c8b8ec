// Stand-in for Minecraft 1.21.1's Slot.
package net.minecraft.world.inventory;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
public class Slot {
    private final int slot;
    public final Container container;
    public int index;
    public final int x, y;
    public Slot(Container container, int slot, int x, int y) { this.container = container; this.slot = slot; this.x = x; this.y = y; }
    public ItemStack getItem() { return container.getItem(slot); }
    public boolean hasItem() { return !getItem().isEmpty(); }
    public void set(ItemStack s) { container.setItem(slot, s); setChanged(); }
    public void setByPlayer(ItemStack s) { set(s); }
    public void setChanged() { container.setChanged(); }
    public boolean mayPlace(ItemStack s) { return true; }
    public boolean mayPickup(Player p) { return true; }
    public int getMaxStackSize() { return container.getMaxStackSize(); }
    public int getMaxStackSize(ItemStack s) { return Math.min(getMaxStackSize(), s.getMaxStackSize()); }
    public ItemStack remove(int n) { return container.removeItem(slot, n); }
    public void onTake(Player p, ItemStack s) { setChanged(); }
}
