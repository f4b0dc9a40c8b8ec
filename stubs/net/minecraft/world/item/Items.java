// Stand-in for Minecraft 1.21.1's Items.
package net.minecraft.world.item;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.*;
public final class Items {
    public static final Item AIR = block(Blocks.AIR), DIRT = block(Blocks.DIRT), GLASS = block(Blocks.GLASS), CHEST = block(Blocks.CHEST), DIAMOND = item("diamond"), STICK = item("stick");
    private static Item block(Block b) { return Registry.register(BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK.getKey(b), new BlockItem(b, new Item.Properties())); }
    private static Item item(String id) { return Registry.register(BuiltInRegistries.ITEM, id, new Item(new Item.Properties())); }
}
