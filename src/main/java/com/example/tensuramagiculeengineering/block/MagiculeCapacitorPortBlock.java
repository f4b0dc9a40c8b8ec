/*
 * The port block creates the port entity and picks the client or server tick by side. On an
 * empty-hand use on the server, it opens the capacitor menu for that port and sends the port's
 * position along with the menu-open packet.
 */
package com.example.tensuramagiculeengineering.block;

import com.example.tensuramagiculeengineering.menu.MagiculeCapacitorMenu;

import net.minecraft.core.BlockPos;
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

/** A capacitor's port, whose menu switches it between intake and extrude. */
public class MagiculeCapacitorPortBlock extends Block implements EntityBlock {

    public MagiculeCapacitorPortBlock(Properties properties) { super(properties); }

    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new MagiculeCapacitorPortBlockEntity(pos, state); }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The side is decided once, when the ticker is fetched; the client tick only plays cues
        // and sounds, the server tick does the work.
        return level.isClientSide() ? (l, pos, s, be) -> ((MagiculeCapacitorPortBlockEntity) be).clientTick()
                : (l, pos, s, be) -> ((MagiculeCapacitorPortBlockEntity) be).serverTick();
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof MagiculeCapacitorPortBlockEntity port) {
            // The menu is built around this port entity and titled with the block's name. The
            // block position is written into the open-menu buffer that goes to the client.
            player.openMenu(new SimpleMenuProvider((id, inv, p) -> new MagiculeCapacitorMenu(id, inv, port), getName()),
                    buf -> buf.writeBlockPos(pos));
        }
        // Both sides report success even when no port entity is found.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
