// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;
import net.minecraft.world.level.block.state.BlockBehaviour.*;
public class Blocks {
	public static final Block AIR = reg("air", new Block(Properties.of().air())), STONE = reg("stone", new Block(Properties.of().strength(1.5F, 6))),
		DIRT = reg("dirt", new Block(Properties.of().strength(.5F, .5F))), CHEST = reg("chest", new ChestBlock(Properties.of().strength(2.5F, 2.5F)));
	static Block reg(String id, Block b) { return net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.BLOCK, id, b); }
}
