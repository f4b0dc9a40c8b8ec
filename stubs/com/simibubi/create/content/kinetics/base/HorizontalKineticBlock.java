// Stand-in for Create's HorizontalKineticBlock.
package com.simibubi.create.content.kinetics.base;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
public abstract class HorizontalKineticBlock extends Block {
	public static final Property<Direction> HORIZONTAL_FACING = BlockStateProperties.HORIZONTAL_FACING;
	public HorizontalKineticBlock(Properties p) { super(p); }
	public abstract boolean hasShaftTowards(net.minecraft.world.level.LevelReader l, BlockPos p, BlockState s, Direction d);
	public Direction.Axis getRotationAxis(BlockState s) { return s.getValue(HORIZONTAL_FACING).getAxis(); }
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(HORIZONTAL_FACING); }
	/**
	 * Always faces away from the placer. Create's version first tries a preferred facing taken
	 * from neighbouring shafts and uses the placer's direction only when there is none or the
	 * player is sneaking.
	 */
	public BlockState getStateForPlacement(net.minecraft.world.item.context.BlockPlaceContext c) { return defaultBlockState().setValue(HORIZONTAL_FACING, c.getHorizontalDirection().getOpposite()); }
}
