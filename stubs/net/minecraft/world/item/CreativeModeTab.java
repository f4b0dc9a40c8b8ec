// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;
import java.util.*;
public class CreativeModeTab {
	DisplayItemsGenerator gen;
	List<ItemStack> items = List.of();
	public static CreativeModeTab builder() { return new CreativeModeTab(); }
	/**
	 * The title and icon are discarded in this stub; Minecraft keeps both for the tab display.
	 */
	public CreativeModeTab title(net.minecraft.network.chat.Component c) { return this; }
	public CreativeModeTab icon(java.util.function.Supplier<ItemStack> s) { return this; }
	public CreativeModeTab displayItems(DisplayItemsGenerator g) { gen = g; return this; }
	public CreativeModeTab build() { return this; }
	public Collection<ItemStack> getDisplayItems() { return items; }
	public void buildContents(ItemDisplayParameters p) { List<ItemStack> l = new ArrayList<>(); gen.accept(p, l::add); items = l; }
	public record ItemDisplayParameters(boolean hasPermissions, net.minecraft.core.HolderLookup.Provider holders) {}
	public interface DisplayItemsGenerator { void accept(ItemDisplayParameters p, Output o); }
	public interface Output {
		void accept(ItemStack s);
		default void accept(net.minecraft.world.level.ItemLike i) { accept(new ItemStack(i)); }
	}
}
