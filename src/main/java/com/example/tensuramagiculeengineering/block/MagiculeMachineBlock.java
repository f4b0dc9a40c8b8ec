/*
 * Provides the common block behaviour for magicule machines. It keeps a LIT state flag and creates
 * the block entity through the supplied factory. Its ticker runs the entity's serverTick on the
 * server, which keeps LIT in step with work. On the client it plays a machine sound at the block's
 * pitch while LIT is set. It also handles right-clicks and drops the inventory when the block is
 * replaced. Subclasses pass only properties, a pitch and a factory.
 */
package com.example.tensuramagiculeengineering.block;

import com.example.tensuramagiculeengineering.client.MachineSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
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

/** The infuser and extractors: {@link #LIT} while working; right-click opens, sneaking charges an infuser. */
public abstract class MagiculeMachineBlock extends Block implements EntityBlock {
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    private final float pitch;
    private final BlockEntityType.BlockEntitySupplier<?> factory;

    protected MagiculeMachineBlock(Properties properties, float pitch, BlockEntityType.BlockEntitySupplier<?> factory) {
        super(properties);
        this.pitch = pitch;
        this.factory = factory;
        // LIT starts false; serverTick flips it when work starts or stops.
        registerDefaultState(stateDefinition.any().setValue(LIT, false));
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(LIT); }
    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return factory.create(pos, state); }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The client side reads only LIT from the block state, so the server's state changes drive
        // the sound. MachineSounds.machine is called on every client tick while LIT is set.
        return level.isClientSide() ? (l, pos, s, be) -> {
            if (s.getValue(LIT)) MachineSounds.machine(pos, pitch);
        } : (l, pos, s, be) -> ((MagiculeMachineBlockEntity) be).serverTick();
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Only the server acts. sidedSuccess gives SUCCESS on the client and CONSUME on the
        // server.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof MagiculeMachineBlockEntity be) {
            // Sneaking charges only an infuser; sneaking at any other machine opens its menu. The
            // block position is written to the menu buffer for the client-side menu.
            if (player.isShiftKeyDown() && be instanceof MagiculeInfuserBlockEntity infuser) infuser.charge(player);
            else player.openMenu(be, buf -> buf.writeBlockPos(pos));
        }
        return InteractionResult.sidedSuccess(level.isClientSide());
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Items drop only when the block becomes a different block. A LIT change made through
        // setBlock keeps the inventory.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof MagiculeMachineBlockEntity be) {
            for (int i = 0; i < be.getItems().getSlots(); i++)
                Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), be.getItems().getStackInSlot(i));
        }
        // Must come after the drop loop, because the superclass removes the block entity when the
        // block changes.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
