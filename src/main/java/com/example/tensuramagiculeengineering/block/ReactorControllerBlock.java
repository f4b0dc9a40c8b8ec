/*
 * Links the reactor controller block to its block entity and to the reactor fuel menu. The ticker
 * calls the entity's tick each game tick. A server-side use with an empty hand opens a
 * MagiculeReactorMenu built around that entity and sends the block position as extra data.
 * Removing the block drops the stack in fuel slot 0 before the entity is cleared.
 */
package com.example.tensuramagiculeengineering.block;

import com.example.tensuramagiculeengineering.menu.MagiculeReactorMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** The reactor's controller: part of the tower's shell, with the fuel menu. */
public class ReactorControllerBlock extends Block implements EntityBlock {

    public ReactorControllerBlock(Properties properties) {
        super(properties);
    }

    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new ReactorControllerBlockEntity(pos, state); }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker is returned for every type and for both client and server, so tick runs on
        // each side; the cast matches the entity that newBlockEntity creates.
        return (l, pos, s, be) -> ((ReactorControllerBlockEntity) be).tick();
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Only the server opens the menu. The position written to the buffer is the extra data the
        // client-side menu is built from.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof ReactorControllerBlockEntity controller) {
            player.openMenu(new SimpleMenuProvider((id, inv, p) -> new MagiculeReactorMenu(id, inv, controller), getName()),
                    buf -> buf.writeBlockPos(pos));
        }
        // This gives success on the client, so the hand swings, and consume on the server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Fuel drops only when the block really changes, not when the state changes within the
        // same block. It must happen before super.onRemove, which removes the block entity holding
        // the stack.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof ReactorControllerBlockEntity controller) {
            Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), controller.getFuel().getStackInSlot(0));
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
