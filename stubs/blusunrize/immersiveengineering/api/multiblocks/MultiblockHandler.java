// Stand-in for Immersive Engineering's MultiblockHandler.
package blusunrize.immersiveengineering.api.multiblocks;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
public class MultiblockHandler {
	static final List<IMultiblock> L = new ArrayList<>();
	public static void registerMultiblock(IMultiblock m) { L.add(m); }
	public static List<IMultiblock> getMultiblocks() { return L; }
	public interface IMultiblock {
		net.minecraft.resources.ResourceLocation getUniqueName();
		boolean isBlockTrigger(net.minecraft.world.level.block.state.BlockState s, Direction d, Level l);
		boolean createStructure(Level l, BlockPos p, Direction d, net.minecraft.world.entity.player.Player q);
	}
}
