package com.example.tensuramagiculeengineering.block;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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

/**
 * The Magicule Barrier. Right-click with an infused magic crystal to set it (the one it held comes
 * back); right-click with an empty hand to take it out. The crystal's grade sizes the field.
 */
public class MagiculeBarrierBlock extends Block implements EntityBlock {

    public MagiculeBarrierBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hit) {
        double radius = MagiculeBarrierBlockEntity.radiusOf(stack);
        if (radius < 0.0 || !(level.getBlockEntity(pos) instanceof MagiculeBarrierBlockEntity barrier)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        if (!level.isClientSide) {
            ItemStack old = barrier.swapCrystal(stack.split(1));
            if (!old.isEmpty()) player.getInventory().placeItemBackInInventory(old);
            player.displayClientMessage(Component.translatable("message.tensura_magicule_engineering.barrier.set",
                    String.format(Locale.ROOT, "%.0f", radius)), true);
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hit) {
        if (!player.getMainHandItem().isEmpty()
                || !(level.getBlockEntity(pos) instanceof MagiculeBarrierBlockEntity barrier) || !barrier.hasCrystal()) {
            return InteractionResult.PASS;
        }
        if (!level.isClientSide) {
            player.setItemInHand(InteractionHand.MAIN_HAND, barrier.swapCrystal(ItemStack.EMPTY));
            player.displayClientMessage(Component.translatable("message.tensura_magicule_engineering.barrier.removed"), true);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof MagiculeBarrierBlockEntity barrier) {
            Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), barrier.swapCrystal(ItemStack.EMPTY));
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new MagiculeBarrierBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return (l, pos, s, be) -> {
            if (be instanceof MagiculeBarrierBlockEntity barrier) {
                if (l.isClientSide) barrier.clientTick();
                else barrier.serverTick();
            }
        };
    }
}
