// Stand-in for Create's CreativeMotorBlock.
package com.simibubi.create.content.kinetics.motor;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.FACING;

import com.simibubi.create.Create;
import com.simibubi.create.content.kinetics.base.KineticBlock;
import com.simibubi.create.foundation.block.IBE;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class CreativeMotorBlock extends KineticBlock implements IBE<CreativeMotorBlockEntity> {
    public CreativeMotorBlock(Properties properties) { super(properties); registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH)); }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING); }
    @Override public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState().setValue(FACING, context.getClickedFace().getOpposite()); }
    @Override public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) { return face == state.getValue(FACING); }
    @Override public Direction.Axis getRotationAxis(BlockState state) { return state.getValue(FACING).getAxis(); }
    @Override public Class<CreativeMotorBlockEntity> getBlockEntityClass() { return CreativeMotorBlockEntity.class; }
    @Override public BlockEntityType<? extends CreativeMotorBlockEntity> getBlockEntityType() { return Create.MOTOR.get(); }
}
