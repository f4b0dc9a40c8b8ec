// Stand-in for Minecraft 1.21.1's ItemStack: an item, a count and data components.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; components = new HashMap<>(this.item == null ? Map.of() : this.item.components); }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int n) { if (this != EMPTY) count = n; }
    public void grow(int n) { setCount(count + n); }
    public void shrink(int n) { grow(-n); }
    public ItemStack split(int n) { int k = Math.min(n, getCount()); ItemStack s = copyWithCount(k); shrink(k); return s; }
    public ItemStack copy() { return copyWithCount(getCount()); }
    public ItemStack copyWithCount(int n) { if (isEmpty()) return EMPTY; ItemStack s = new ItemStack(item, n); s.components.putAll(components); s.components.keySet().retainAll(components.keySet()); return s; }
    public boolean is(Item i) { return getItem() == i; }
    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    public boolean isStackable() { return getMaxStackSize() > 1; }
    @SuppressWarnings("unchecked") public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T def) { T v = get(type); return v == null ? def : v; }
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    @SuppressWarnings("unchecked") public <T> T set(DataComponentType<? super T> type, T v) { return (T) (v == null ? components.remove(type) : components.put(type, v)); }
    @SuppressWarnings("unchecked") public <T> T remove(DataComponentType<? extends T> type) { return (T) components.remove(type); }
    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return isSameItem(a, b) && (a.isEmpty() || a.components.equals(b.components)); }
    public InteractionResult useOn(UseOnContext ctx) { return getItem().useOn(ctx); }
    public Component getHoverName() { Component c = get(DataComponents.CUSTOM_NAME); return c != null ? c : getItem().getName(this); }
    public Component getDisplayName() { return Component.literal("[").append(getHoverName()).append("]").withStyle(getRarity().color()); }
    public Rarity getRarity() { return getOrDefault(DataComponents.RARITY, Rarity.COMMON); }
    public boolean hasFoil() { Boolean b = get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE); return b != null && b; }
    public Tag save(HolderLookup.Provider r) { return save(r, new CompoundTag()); }
    public Tag save(HolderLookup.Provider r, Tag prefix) {
        CompoundTag t = (CompoundTag) prefix, c = new CompoundTag();
        t.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
        t.putInt("count", count);
        components.forEach((k, v) -> { if (!v.equals(item.components.get(k))) c.put(k.toString(), k.save(v)); });
        item.components.keySet().forEach(k -> { if (!components.containsKey(k)) c.put("!" + k, new CompoundTag()); });
        if (!c.isEmpty()) t.put("components", c);
        return t;
    }
    public static Optional<ItemStack> parse(HolderLookup.Provider r, Tag tag) {
        ResourceLocation id = tag instanceof CompoundTag t ? ResourceLocation.tryParse(t.getString("id")) : null;
        if (id == null || !BuiltInRegistries.ITEM.containsKey(id)) return Optional.empty();
        CompoundTag t = (CompoundTag) tag, c = t.getCompound("components");
        ItemStack s = new ItemStack(BuiltInRegistries.ITEM.get(id), t.contains("count") ? t.getInt("count") : 1);
        for (DataComponentType<?> k : DataComponents.ALL) { if (c.contains(k.toString())) s.components.put(k, k.load(c.get(k.toString()))); if (c.contains("!" + k)) s.components.remove(k); }
        return Optional.of(s);
    }
    public static ItemStack parseOptional(HolderLookup.Provider r, CompoundTag tag) { return tag.isEmpty() ? EMPTY : parse(r, tag).orElse(EMPTY); }
    public String toString() { return getCount() + " " + getItem(); }
}
