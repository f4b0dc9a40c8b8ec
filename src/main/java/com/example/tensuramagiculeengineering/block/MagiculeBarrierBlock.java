/*
 * The barrier block swaps a single crystal between the player's hand and its block entity, and
 * drops that crystal when the block is replaced. It hands ticking to the block entity on both
 * sides, and the block entity splits its work by side.
 */
package com.example.tensuramagiculeengineering.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** The Magicule Barrier: right-click with an infused crystal to set it, with an empty hand to take it out. */
public class MagiculeBarrierBlock extends Block implements EntityBlock {

    public MagiculeBarrierBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hit) {
        // Any stack that is not an infused crystal, an empty hand included, gives -1 here.
        double radius = MagiculeBarrierBlockEntity.radiusOf(stack);
        // The use goes ahead in only two cases: the held stack is an infused crystal, or the hand
        // is empty and a crystal is set. A held stone gives -1 with a non-empty stack, so it
        // passes. An empty hand on an empty barrier also passes.
        if (!(level.getBlockEntity(pos) instanceof MagiculeBarrierBlockEntity barrier)
                || radius < 0 && (!stack.isEmpty() || barrier.crystal.isEmpty())) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // Only the server changes the crystal; the client just reports success.
        if (!level.isClientSide) {
            ItemStack old = barrier.crystal;
            // split(1) takes exactly one item out of the hand. With an empty hand it yields an
            // empty stack, so the set crystal is cleared and taken out.
            barrier.crystal = stack.split(1);
            // If the hand is now empty, the old crystal goes straight into it. If the hand still
            // holds more crystals, the old one goes back into the inventory instead.
            if (stack.isEmpty()) player.setItemInHand(hand, old);
            else if (!old.isEmpty()) player.getInventory().placeItemBackInInventory(old);
            // Only setting a crystal shows the message; the radius is truncated to whole blocks
            // for display.
            if (radius >= 0) {
                player.displayClientMessage(Component.translatable("message.tensura_magicule_engineering.barrier.set", (int) radius), true);
            }
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // The crystal drops only when the block really changes to another block, not when the
        // state of the same block is updated.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof MagiculeBarrierBlockEntity barrier) {
            Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), barrier.crystal);
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new MagiculeBarrierBlockEntity(pos, state); }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The same ticker comes back for every side and type; the cast relies on this block's
        // entity being a barrier entity.
        return (l, pos, s, be) -> ((MagiculeBarrierBlockEntity) be).tick();
    }
}
