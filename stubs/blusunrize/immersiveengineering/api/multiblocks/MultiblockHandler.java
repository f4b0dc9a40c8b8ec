// Stand-in for Immersive Engineering's MultiblockHandler.
package blusunrize.immersiveengineering.api.multiblocks;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class MultiblockHandler {
    private static final List<IMultiblock> MULTIBLOCKS = new ArrayList<>();
    public static void registerMultiblock(IMultiblock multiblock) { MULTIBLOCKS.add(multiblock); }
    public static List<IMultiblock> getMultiblocks() { return MULTIBLOCKS; }
    public interface IMultiblock {
        ResourceLocation getUniqueName();
        boolean isBlockTrigger(BlockState state, Direction side, Level level);
        boolean createStructure(Level level, BlockPos pos, Direction side, Player player);
    }
}
