// Stand-in for Immersive Engineering's IMultiblockLogic.
package blusunrize.immersiveengineering.api.multiblocks.blocks.logic;

import blusunrize.immersiveengineering.api.multiblocks.blocks.component.IMultiblockComponent;
import blusunrize.immersiveengineering.api.multiblocks.blocks.env.IInitialMultiblockContext;
import blusunrize.immersiveengineering.api.multiblocks.blocks.util.ShapeType;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface IMultiblockLogic<State extends IMultiblockState> extends IMultiblockComponent<State> {
    State createInitialState(IInitialMultiblockContext<State> context);
    Function<BlockPos, VoxelShape> shapeGetter(ShapeType forType);
}
