// Stand-in for NeoForge 21.1's ItemHandlerHelper.
package net.neoforged.neoforge.items;
import net.minecraft.world.item.ItemStack;
public class ItemHandlerHelper {
    public static ItemStack insertItem(IItemHandler dest, ItemStack stack, boolean simulate) {
        for (int i = 0; dest != null && i < dest.getSlots() && !stack.isEmpty(); i++) stack = dest.insertItem(i, stack, simulate);
        return stack;
    }
}
