// Stand-in for NeoForge 21.1's SlotItemHandler.
package net.neoforged.neoforge.items;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
public class SlotItemHandler extends Slot {
    private final IItemHandler h;
    private final int i;
    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) { super(new SimpleContainer(0), index, x, y); h = itemHandler; i = index; }
    public IItemHandler getItemHandler() { return h; }
    public boolean mayPlace(ItemStack s) { return !s.isEmpty() && h.isItemValid(i, s); }
    public ItemStack getItem() { return h.getStackInSlot(i); }
    public void set(ItemStack s) { ((IItemHandlerModifiable) h).setStackInSlot(i, s); setChanged(); }
    public int getMaxStackSize() { return h.getSlotLimit(i); }
    public boolean mayPickup(Player p) { return !h.extractItem(i, 1, true).isEmpty(); }
    public ItemStack remove(int n) { return h.extractItem(i, n, false); }
}
