// Stand-in for Immersive Engineering's IMultiblockLevel.
package blusunrize.immersiveengineering.api.multiblocks.blocks.env;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface IMultiblockLevel {
    boolean shouldTickModulo(int interval);
    Level getRawLevel();
    BlockPos getAbsoluteOrigin();
    BlockPos toAbsolute(BlockPos relative);
}
