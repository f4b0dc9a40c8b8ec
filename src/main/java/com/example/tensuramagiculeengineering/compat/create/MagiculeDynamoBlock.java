/*
 * Two-block kinetic block: placing it fills the space above with the upper half, and removing
 * either half removes the other. Only the lower half connects to shafts on its rotation axis and
 * owns the block entity, so the pair works as one machine with its state below. The HALF property
 * tells the halves apart; a player placement starts as the lower half because that is the default
 * state.
 */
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

/** The Magicule Dynamo: the lower half takes the shaft and holds the block entity, the upper the crystal. */
public class MagiculeDynamoBlock extends HorizontalKineticBlock implements IBE<MagiculeDynamoBlockEntity> {
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;

    public MagiculeDynamoBlock(Properties properties) {
        super(properties);
        // The default is the lower half, so ordinary placement yields it.
        registerDefaultState(defaultBlockState().setValue(HALF, DoubleBlockHalf.LOWER));
    }

    public static boolean isLower(BlockState state) { return state.getValue(HALF) == DoubleBlockHalf.LOWER; }
    /**
     * The partner half's position: above the lower half, below the upper.
     */
    private static BlockPos other(BlockState state, BlockPos pos) { return isLower(state) ? pos.above() : pos.below(); }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(HALF);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Returning null cancels the placement when the space above cannot take the upper half.
        return context.getLevel().getBlockState(context.getClickedPos().above()).canBeReplaced(context)
                ? super.getStateForPlacement(context) : null;
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.onPlace(state, level, pos, oldState, movedByPiston);
        // Placing one half puts the other in; when that half's onPlace runs its partner already
        // matches, so placement stops there.
        if (!level.getBlockState(other(state, pos)).is(this))
            level.setBlock(other(state, pos), state.setValue(HALF, isLower(state) ? DoubleBlockHalf.UPPER : DoubleBlockHalf.LOWER), Block.UPDATE_ALL);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Skipped while the new state is still this block, so a change of facing or half keeps the
        // pair; otherwise the partner is removed first, then super finishes this half.
        if (!newState.is(this) && level.getBlockState(other(state, pos)).is(this)) level.removeBlock(other(state, pos), false);
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) {
        // The upper half never has a shaft, and the lower only on faces along its axis.
        return isLower(state) && face.getAxis() == getRotationAxis(state);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The upper half gets no block entity; all machine state lives in the lower.
        return isLower(state) ? new MagiculeDynamoBlockEntity(pos, state) : null;
    }

    @Override public Class<MagiculeDynamoBlockEntity> getBlockEntityClass() { return MagiculeDynamoBlockEntity.class; }
    @Override public BlockEntityType<? extends MagiculeDynamoBlockEntity> getBlockEntityType() { return CreateCompat.DYNAMO_BE.get(); }
}
