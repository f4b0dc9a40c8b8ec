// Stand-in for Minecraft's Item.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.level.block.*;
public class Item implements net.minecraft.world.level.ItemLike {
	static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	Map<DataComponentType<?>, Object> components;
	public Item(Properties p) { components = Map.copyOf(p.components); }
	public static Item byBlock(Block b) { return BY_BLOCK.getOrDefault(b, Items.AIR); }
	public Item asItem() { return this; }
	public InteractionResult useOn(net.minecraft.world.item.context.UseOnContext c) { return InteractionResult.PASS; }
	public void appendHoverText(ItemStack s, TooltipContext c, List<Component> l, TooltipFlag f) {}
	public interface TooltipContext {}
	public static class Properties {
		/**
		 * Only the 64 stack limit is preset; Minecraft's defaults also set rarity and other
		 * components.
		 */
		Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(DataComponents.MAX_STACK_SIZE, 64));
		public <T> Properties component(DataComponentType<T> t, T v) { components.put(t, v); return this; }
		public Properties stacksTo(int n) { return component(DataComponents.MAX_STACK_SIZE, n); }
		public Properties rarity(Rarity r) { return component(DataComponents.RARITY, r); }
	}
}
