/*
 * Restores one player's magicule per server tick from the pod's buffer, whose other behaviour
 * comes from MagiculeBufferBlockEntity. It sets the block's ACTIVE state from whether anything was
 * spent, and clients play the pod sound while ACTIVE is set.
 */
package com.example.tensuramagiculeengineering.block;

import com.example.tensuramagiculeengineering.client.MachineSounds;
import com.example.tensuramagiculeengineering.compat.TensuraMagicule;
import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.example.tensuramagiculeengineering.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** The pod's buffer (take only), spent restoring the magicule of a player standing in it. */
public class RestorationPodBlockEntity extends MagiculeBufferBlockEntity {

    public RestorationPodBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.RESTORATION_POD.get(), pos, state);
    }

    void tick(BlockState state) {
        boolean was = state.getValue(RestorationPodBlock.ACTIVE);
        if (level.isClientSide) {
            if (was) MachineSounds.restorationPod(worldPosition);
            return;
        }
        double spent = 0, efficiency = InfuserConfig.restorationPodEfficiency;
        // The block's cell is stretched one block up, so the search box is two blocks tall.
        for (Player player : level.getEntitiesOfClass(Player.class, new AABB(worldPosition).expandTowards(0, 1, 0))) {
            double missing = TensuraMagicule.getMaxMagicule(player) - TensuraMagicule.getMagicule(player);
            if (player.isAlive() && missing > 0) {
                // Only the first living player who is missing magicule is served. spent is the
                // buffer drawn, capped by the rate, the buffer and the need divided by efficiency,
                // and the player gains spent × efficiency. For example, rate 50, buffer 200,
                // missing 30 and efficiency 0.5 give spent 50 and a gain of 25.
                spent = Math.min(Math.min(InfuserConfig.restorationPodRate, magicule), missing / efficiency);
                TensuraMagicule.give(player, spent * efficiency);
                break;
            }
        }
        magicule -= spent;
        setChanged();
        // The state is written only when ACTIVE changes.
        if (was != spent > 0) level.setBlock(worldPosition, state.setValue(RestorationPodBlock.ACTIVE, spent > 0), Block.UPDATE_CLIENTS);
    }

    @Override public double getCapacity() { return InfuserConfig.restorationPodCapacity; }
}
