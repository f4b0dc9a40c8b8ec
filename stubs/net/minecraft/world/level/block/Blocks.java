// Stand-in for Minecraft 1.21.1's Blocks.
package net.minecraft.world.level.block;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.MapColor;
public final class Blocks {
    public static final Block AIR = reg("air", new Block(Properties.of().air())), STONE = reg("stone", new Block(Properties.of().mapColor(MapColor.STONE).strength(1.5F, 6.0F))),
        DIRT = reg("dirt", new Block(Properties.of().strength(0.5F))), GLASS = reg("glass", new Block(Properties.of().strength(0.3F).noOcclusion())), CHEST = reg("chest", new ChestBlock(Properties.of().strength(2.5F)));
    private static Block reg(String id, Block b) { return Registry.register(BuiltInRegistries.BLOCK, id, b); }
}
