// Stand-in for NeoForge's ItemHandlerHelper.
package net.neoforged.neoforge.items;
import net.minecraft.world.item.*;
public class ItemHandlerHelper {
	public static ItemStack insertItem(IItemHandler d, ItemStack s, boolean sim) { for (int i = 0; i < d.getSlots() && !s.isEmpty(); i++) s = d.insertItem(i, s, sim); return s; }
}
