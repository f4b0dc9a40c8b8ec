/*
 * The conduit block records whether it is the magisteel grade, which the block entity reads to
 * choose capacity and rate. It carries a FILL level of 0-4 that the network tick writes. It ticks
 * only on the server.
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
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** A Magicule or Magisteel Conduit segment; {@link #FILL} (0-4) is how full its network is. */
public class MagiculeConduitBlock extends Block implements EntityBlock {

    /**
     * 0 means the network is empty; otherwise the level is the fraction filled in quarters, at
     * least 1 whenever anything is held.
     */
    public static final IntegerProperty FILL = IntegerProperty.create("fill", 0, 4);

    /**
     * Fixed when the block is built; true selects the magisteel capacity and transfer rate.
     */
    final boolean magisteel;

    public MagiculeConduitBlock(Properties properties, boolean magisteel) {
        super(properties);
        this.magisteel = magisteel;
        registerDefaultState(stateDefinition.any().setValue(FILL, 0));
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FILL); }
    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new MagiculeConduitBlockEntity(pos, state); }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // No client ticker; clients see fill only through the block state.
        return level.isClientSide ? null : (l, pos, s, be) -> ((MagiculeConduitBlockEntity) be).serverTick();
    }
}
