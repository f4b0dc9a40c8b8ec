// Stand-in for Minecraft 1.21.1's Item.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
public class Item implements ItemLike {
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    final Map<DataComponentType<?>, Object> components;
    public Item(Properties p) { components = Map.copyOf(p.components); }
    public static Item byBlock(Block b) { return BY_BLOCK.getOrDefault(b, Items.AIR); }
    public Item asItem() { return this; }
    public InteractionResult useOn(UseOnContext ctx) { return InteractionResult.PASS; }
    public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tooltip, TooltipFlag flag) {}
    public String getDescriptionId() { return BuiltInRegistries.ITEM.getKey(this).toLanguageKey("item"); }
    public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId()); }
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }
    public interface TooltipContext {
        TooltipContext EMPTY = () -> null;
        HolderLookup.Provider registries();
        static TooltipContext of(Level level) { return level::registryAccess; }
    }
    public static class Properties {
        final Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(DataComponents.MAX_STACK_SIZE, 64, DataComponents.RARITY, Rarity.COMMON));
        public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
        public Properties stacksTo(int n) { return component(DataComponents.MAX_STACK_SIZE, n); }
        public Properties rarity(Rarity r) { return component(DataComponents.RARITY, r); }
    }
}
