// Stand-in for NeoForge 21.1's RangedWrapper.
package net.neoforged.neoforge.items.wrapper;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
public class RangedWrapper implements IItemHandlerModifiable {
    private final IItemHandlerModifiable h;
    private final int min, max;
    public RangedWrapper(IItemHandlerModifiable compose, int minSlot, int maxSlotExclusive) { h = compose; min = minSlot; max = maxSlotExclusive; }
    private boolean in(int s) { return s >= 0 && s < max - min; }
    public int getSlots() { return max - min; }
    public ItemStack getStackInSlot(int s) { return in(s) ? h.getStackInSlot(s + min) : ItemStack.EMPTY; }
    public ItemStack insertItem(int s, ItemStack stack, boolean sim) { return in(s) ? h.insertItem(s + min, stack, sim) : stack; }
    public ItemStack extractItem(int s, int n, boolean sim) { return in(s) ? h.extractItem(s + min, n, sim) : ItemStack.EMPTY; }
    public void setStackInSlot(int s, ItemStack stack) { if (in(s)) h.setStackInSlot(s + min, stack); }
    public int getSlotLimit(int s) { return in(s) ? h.getSlotLimit(s + min) : 0; }
    public boolean isItemValid(int s, ItemStack stack) { return in(s) && h.isItemValid(s + min, stack); }
}
