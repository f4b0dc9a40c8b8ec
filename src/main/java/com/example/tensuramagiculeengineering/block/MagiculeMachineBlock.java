package com.example.tensuramagiculeengineering.block;

import com.example.tensuramagiculeengineering.client.MachineSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * What the infuser and the extractors share: {@link #LIT} while working, with the machine hum on the
 * client; right-click opens the menu; the slots' contents drop when the block is broken.
 */
public abstract class MagiculeMachineBlock extends Block implements EntityBlock {
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    protected MagiculeMachineBlock(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(LIT, false));
    }

    protected abstract BlockEntityType<?> type();

    protected abstract float humPitch();

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LIT);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        if (type != type()) return null;
        if (level.isClientSide()) {
            float pitch = humPitch();
            return (l, pos, s, be) -> {
                if (s.getValue(LIT)) MachineSounds.machine(pos, pitch);
            };
        }
        return (l, pos, s, be) -> ((MagiculeMachineBlockEntity) be).serverTick(l, pos, s);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!(level.getBlockEntity(pos) instanceof MagiculeMachineBlockEntity be)) return InteractionResult.PASS;
        if (!level.isClientSide()) use(be, player);
        return InteractionResult.sidedSuccess(level.isClientSide());
    }

    /** A right-click with nothing for the block to take from the hand, on the server. */
    protected void use(MagiculeMachineBlockEntity be, Player player) {
        player.openMenu(be, buf -> buf.writeBlockPos(be.getBlockPos()));
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof MagiculeMachineBlockEntity be) {
            for (int i = 0; i < be.getItems().getSlots(); i++) {
                popResource(level, pos, be.getItems().getStackInSlot(i));
            }
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
