// Stand-in for Immersive Engineering's IMultiblockLevel.
package blusunrize.immersiveengineering.api.multiblocks.blocks.env;
import net.minecraft.core.*;
public interface IMultiblockLevel {
	boolean shouldTickModulo(int i);
	net.minecraft.world.level.Level getRawLevel();
	BlockPos getAbsoluteOrigin();
	BlockPos toAbsolute(BlockPos p);
}
