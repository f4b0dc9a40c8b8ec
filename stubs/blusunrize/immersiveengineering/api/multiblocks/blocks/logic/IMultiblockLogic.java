// Stand-in for Immersive Engineering's IMultiblockLogic.
package blusunrize.immersiveengineering.api.multiblocks.blocks.logic;
import java.util.function.*;
public interface IMultiblockLogic<S extends IMultiblockState> extends blusunrize.immersiveengineering.api.multiblocks.blocks.component.IMultiblockComponent<S> {
	S createInitialState(blusunrize.immersiveengineering.api.multiblocks.blocks.env.IInitialMultiblockContext<S> c);
	Function<net.minecraft.core.BlockPos, net.minecraft.world.phys.shapes.VoxelShape> shapeGetter(blusunrize.immersiveengineering.api.multiblocks.blocks.util.ShapeType t);
}
