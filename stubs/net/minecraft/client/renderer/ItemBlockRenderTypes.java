// Stand-in for Minecraft 1.21.1's ItemBlockRenderTypes.
package net.minecraft.client.renderer;
import net.minecraft.world.level.block.state.BlockState;
public class ItemBlockRenderTypes { public static RenderType getChunkRenderType(BlockState s) { return RenderType.solid(); } }
