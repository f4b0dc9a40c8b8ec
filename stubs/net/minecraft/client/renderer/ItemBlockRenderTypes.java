// Stand-in for Minecraft's ItemBlockRenderTypes.
package net.minecraft.client.renderer;
import net.minecraft.world.level.block.state.*;
/**
 * Always solid here, whatever render type the block registered.
 */
public class ItemBlockRenderTypes { public static RenderType getChunkRenderType(BlockState s) { return RenderType.solid(); } }
