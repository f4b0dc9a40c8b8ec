// Stand-in for Minecraft's ContainerHelper.
package net.minecraft.world;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
public class ContainerHelper {
	public static CompoundTag saveAllItems(CompoundTag t, NonNullList<ItemStack> l, HolderLookup.Provider r) {
		ListTag list = new ListTag();
		for (int i = 0; i < l.size(); i++) if (!l.get(i).isEmpty()) { CompoundTag e = (CompoundTag) l.get(i).save(r); e.putByte("Slot", (byte) i); list.add(e); }
		t.put("Items", list);
		return t;
	}
	/**
	 * Out-of-range slots throw here; Minecraft skips them.
	 */
	public static void loadAllItems(CompoundTag t, NonNullList<ItemStack> l, HolderLookup.Provider r) { for (Tag e : t.getList("Items", Tag.TAG_COMPOUND)) l.set(((CompoundTag) e).getByte("Slot") & 255, ItemStack.parse(r, e).orElse(ItemStack.EMPTY)); }
}
