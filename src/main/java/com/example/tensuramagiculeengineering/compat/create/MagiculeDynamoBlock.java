package com.example.tensuramagiculeengineering.compat.create;

import com.simibubi.create.content.kinetics.base.HorizontalKineticBlock;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * The Magicule Dynamo, two blocks tall: the lower half takes a shaft along its facing axis and holds the
 * {@link MagiculeDynamoBlockEntity}, the upper half houses the crystal. Both halves come and go together.
 */
public class MagiculeDynamoBlock extends HorizontalKineticBlock implements IBE<MagiculeDynamoBlockEntity> {
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;

    public MagiculeDynamoBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(HALF, DoubleBlockHalf.LOWER)
                .setValue(HORIZONTAL_FACING, Direction.NORTH));
    }

    /** Whether this is the lower half, the one with the shaft and the block entity. */
    public static boolean isLower(BlockState state) {
        return state.getValue(HALF) == DoubleBlockHalf.LOWER;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(HALF);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockPos above = context.getClickedPos().above();
        if (!context.getLevel().getBlockState(above).canBeReplaced(context)) return null;
        return super.getStateForPlacement(context).setValue(HALF, DoubleBlockHalf.LOWER);
    }

    /** Placing either half (by hand or by command) sets the other one. */
    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.onPlace(state, level, pos, oldState, movedByPiston);
        BlockPos other = isLower(state) ? pos.above() : pos.below();
        if (!level.getBlockState(other).is(this)) {
            level.setBlock(other, state.setValue(HALF, isLower(state) ? DoubleBlockHalf.UPPER : DoubleBlockHalf.LOWER),
                    Block.UPDATE_ALL);
        }
    }

    /** Breaking either half removes the other one. */
    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (!newState.is(this)) {
            BlockPos other = isLower(state) ? pos.above() : pos.below();
            if (level.getBlockState(other).is(this)) level.removeBlock(other, false);
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) {
        return isLower(state) && face.getAxis() == getRotationAxis(state);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return isLower(state) ? new MagiculeDynamoBlockEntity(pos, state) : null;
    }

    @Override
    public Class<MagiculeDynamoBlockEntity> getBlockEntityClass() {
        return MagiculeDynamoBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends MagiculeDynamoBlockEntity> getBlockEntityType() {
        return CreateCompat.DYNAMO_BE.get();
    }
}
