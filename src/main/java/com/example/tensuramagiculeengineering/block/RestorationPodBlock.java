/*
 * Declares the pod block with an ACTIVE state flag that starts false. The block creates a
 * RestorationPodBlockEntity and ticks it on both sides, passing the current state so the tick can
 * compare and set ACTIVE.
 */
package com.example.tensuramagiculeengineering.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** The Restoration Pod: hands its magicule back to a player resting in it. {@link #ACTIVE} while it does. */
public class RestorationPodBlock extends Block implements EntityBlock {

    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");

    public RestorationPodBlock(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(ACTIVE, false));
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(ACTIVE); }
    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new RestorationPodBlockEntity(pos, state); }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // One ticker serves both client and server; the entity's tick separates them. The cast
        // assumes this block's entity is always a pod.
        return (l, pos, s, be) -> ((RestorationPodBlockEntity) be).tick(s);
    }
}
