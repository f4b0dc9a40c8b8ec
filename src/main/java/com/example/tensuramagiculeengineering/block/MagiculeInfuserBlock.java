package com.example.tensuramagiculeengineering.block;

import com.example.tensuramagiculeengineering.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The Magicule Infuser. Right-click opens its menu; sneak-right-click with an empty hand charges it from
 * the player's magicule.
 */
public class MagiculeInfuserBlock extends MagiculeMachineBlock {

    public MagiculeInfuserBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new MagiculeInfuserBlockEntity(pos, state);
    }

    @Override
    protected BlockEntityType<?> type() {
        return ModBlockEntities.MAGICULE_INFUSER.get();
    }

    @Override
    protected float humPitch() {
        return 1.0f;
    }

    @Override
    protected void use(MagiculeMachineBlockEntity be, Player player) {
        if (player.isShiftKeyDown()) {
            ((MagiculeInfuserBlockEntity) be).charge(player);
        } else {
            super.use(be, player);
        }
    }
}
