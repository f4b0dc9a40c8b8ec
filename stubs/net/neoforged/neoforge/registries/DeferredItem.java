// Stand-in for NeoForge 21.1's DeferredItem.
package net.neoforged.neoforge.registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> implements ItemLike {
    DeferredItem(ResourceKey<Item> key) { super(key); }
    public Item asItem() { return get(); }
    public ItemStack toStack() { return new ItemStack(get()); }
}
