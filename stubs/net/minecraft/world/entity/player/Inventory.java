// Stand-in for Minecraft 1.21.1's Inventory.
package net.minecraft.world.entity.player;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
public class Inventory implements Container {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY), armor = NonNullList.withSize(4, ItemStack.EMPTY), offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;
    public final Player player;
    public Inventory(Player player) { this.player = player; }
    public ItemStack getSelected() { return items.get(selected); }
    public int getContainerSize() { return 41; }
    private NonNullList<ItemStack> list(int slot) { return slot < 36 ? items : slot < 40 ? armor : offhand; }
    private int local(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }
    public ItemStack getItem(int slot) { return slot >= 0 && slot < 41 ? list(slot).get(local(slot)) : ItemStack.EMPTY; }
    public void setItem(int slot, ItemStack s) { list(slot).set(local(slot), s); }
    public ItemStack removeItem(int slot, int n) { return ContainerHelper.removeItem(list(slot), local(slot), n); }
    public ItemStack removeItemNoUpdate(int slot) { return list(slot).set(local(slot), ItemStack.EMPTY); }
    public boolean isEmpty() { return compartments.stream().allMatch(l -> l.stream().allMatch(ItemStack::isEmpty)); }
    public boolean stillValid(Player p) { return !p.isRemoved(); }
    public void clearContent() { compartments.forEach(List::clear); }
    public int getFreeSlot() { for (int i = 0; i < items.size(); i++) if (items.get(i).isEmpty()) return i; return -1; }
    public boolean add(ItemStack s) {
        int before;
        do {
            before = s.getCount();
            for (int i = 0; i < items.size() && !s.isEmpty(); i++) {
                ItemStack h = items.get(i);
                if (!h.isEmpty() && ItemStack.isSameItemSameComponents(h, s)) { int n = Math.min(s.getCount(), Math.min(getMaxStackSize(), h.getMaxStackSize()) - h.getCount()); if (n > 0) { h.grow(n); s.shrink(n); } }
            }
            int free = getFreeSlot();
            if (!s.isEmpty() && free >= 0) items.set(free, s.split(s.getMaxStackSize()));
        } while (!s.isEmpty() && s.getCount() < before);
        if (s.getCount() == before && player.hasInfiniteMaterials()) { s.setCount(0); return true; }
        return s.getCount() < before;
    }
    public void placeItemBackInInventory(ItemStack s) { if (!add(s) || !s.isEmpty()) player.drop(s, false); }
    public void dropAll() { for (List<ItemStack> l : compartments) for (int i = 0; i < l.size(); i++) if (!l.get(i).isEmpty()) player.drop(l.set(i, ItemStack.EMPTY), true, false); }
    public Component getDisplayName() { return Component.translatable("container.inventory"); }
}
