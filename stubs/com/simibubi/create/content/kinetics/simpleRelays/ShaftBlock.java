// Stand-in for Create's ShaftBlock.
package com.simibubi.create.content.kinetics.simpleRelays;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.AXIS;

import com.simibubi.create.content.kinetics.base.KineticBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class ShaftBlock extends KineticBlock {
    public ShaftBlock(Properties properties) { super(properties); }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(AXIS); }
    @Override public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) { return face.getAxis() == state.getValue(AXIS); }
    @Override public Direction.Axis getRotationAxis(BlockState state) { return state.getValue(AXIS); }
}
