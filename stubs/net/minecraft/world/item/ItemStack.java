// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;
public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	Item item;
	int count;
	Map<DataComponentType<?>, Object> comps;
	public ItemStack(ItemLike i) { this(i, 1); }
	public ItemStack(ItemLike i, int n) { item = i == null ? null : i.asItem(); count = n; comps = new HashMap<>(item == null ? Map.of() : item.components); }
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void setCount(int n) { if (this != EMPTY) count = n; }
	public void grow(int n) { setCount(count + n); }
	public void shrink(int n) { grow(-n); }
	public ItemStack split(int n) { n = Math.min(n, getCount()); var s = copyWithCount(n); shrink(n); return s; }
	public ItemStack copy() { return copyWithCount(getCount()); }
	public ItemStack copyWithCount(int n) { if (isEmpty()) return EMPTY; var s = new ItemStack(item, n); s.comps = new HashMap<>(comps); return s; }
	public boolean is(Item i) { return getItem() == i; }
	public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
	public boolean isStackable() { return getMaxStackSize() > 1; }
	public <T> T get(DataComponentType<? extends T> t) { return (T) comps.get(t); }
	public <T> T getOrDefault(DataComponentType<? extends T> t, T d) { T v = get(t); return v == null ? d : v; }
	public <T> T set(DataComponentType<? super T> t, T v) { return (T) (v == null ? comps.remove(t) : comps.put(t, v)); }
	public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }
	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return isSameItem(a, b) && (a.isEmpty() || a.comps.equals(b.comps)); }
	public net.minecraft.world.InteractionResult useOn(net.minecraft.world.item.context.UseOnContext c) { return getItem().useOn(c); }
	public Rarity getRarity() { return getOrDefault(DataComponents.RARITY, Rarity.COMMON); }
	/**
	 * Only the glint override counts here; Minecraft's hasFoil is also true for enchanted stacks.
	 */
	public boolean hasFoil() { return getOrDefault(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, false); }
	/**
	 * No empty-stack check is made; Minecraft throws IllegalStateException when saving an empty
	 * stack.
	 */
	public Tag save(HolderLookup.Provider r) {
		var t = new CompoundTag(); var c = new CompoundTag();
		t.putString("id", "" + BuiltInRegistries.ITEM.getKey(item));
		t.putInt("count", count);
		comps.forEach((k, v) -> { if (!v.equals(item.components.get(k))) c.put("" + k, k.save(v)); });
		if (!c.isEmpty()) t.put("components", c);
		return t;
	}
	public static Optional<ItemStack> parse(HolderLookup.Provider r, Tag tag) {
		CompoundTag t = (CompoundTag) tag, c = t.getCompound("components");
		var id = net.minecraft.resources.ResourceLocation.tryParse(t.getString("id"));
		if (id == null || !BuiltInRegistries.ITEM.containsKey(id)) return Optional.empty();
		var s = new ItemStack(BuiltInRegistries.ITEM.get(id), t.getInt("count"));
		for (var k : DataComponents.ALL) if (c.contains("" + k)) s.comps.put(k, k.load(c.get("" + k)));
		return Optional.of(s);
	}
	public static ItemStack parseOptional(HolderLookup.Provider r, CompoundTag t) { return t.isEmpty() ? EMPTY : parse(r, t).orElse(EMPTY); }
	public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()); }
}
