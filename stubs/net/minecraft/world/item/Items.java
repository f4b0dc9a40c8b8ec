// Stand-in for Minecraft's Items.
package net.minecraft.world.item;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.*;
public class Items {
	public static final Item AIR = block(Blocks.AIR), DIRT = block(Blocks.DIRT), CHEST = block(Blocks.CHEST), DIAMOND = item("diamond"), STICK = item("stick");
	static Item block(Block b) { return Registry.register(BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK.getKey(b), new BlockItem(b, new Item.Properties())); }
	static Item item(String id) { return Registry.register(BuiltInRegistries.ITEM, id, new Item(new Item.Properties())); }
}
