// Stand-in for Minecraft 1.21.1's ContainerHelper.
package net.minecraft.world;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;
public final class ContainerHelper {
    public static ItemStack removeItem(List<ItemStack> items, int slot, int n) { return slot >= 0 && slot < items.size() && n > 0 ? items.get(slot).split(n) : ItemStack.EMPTY; }
    public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider r) {
        ListTag list = new ListTag();
        for (int i = 0; i < items.size(); i++) if (!items.get(i).isEmpty()) { CompoundTag e = new CompoundTag(); e.putByte("Slot", (byte) i); list.add(items.get(i).save(r, e)); }
        tag.put("Items", list);
        return tag;
    }
    public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider r) {
        for (Tag t : tag.getList("Items", Tag.TAG_COMPOUND)) { int slot = ((CompoundTag) t).getByte("Slot") & 255; if (slot < items.size()) items.set(slot, ItemStack.parse(r, t).orElse(ItemStack.EMPTY)); }
    }
}
