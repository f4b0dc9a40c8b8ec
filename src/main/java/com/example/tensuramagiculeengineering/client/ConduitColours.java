package com.example.tensuramagiculeengineering.client;

import com.example.tensuramagiculeengineering.block.MagiculeConduitBlock;

import net.minecraft.world.level.block.state.BlockState;

/**
 * Conduit tints: a dim blue when its network is empty, brightening to cyan as it fills.
 */
public final class ConduitColours {

    private static final int EMPTY = 0x28324A;
    private static final int FULL = 0x6FF0FF;

    private ConduitColours() {
    }

    /** The tint for a conduit block, from how full its network is ({@link MagiculeConduitBlock#FILL}). */
    public static int tint(BlockState state) {
        if (!state.hasProperty(MagiculeConduitBlock.FILL)) return 0xFF000000 | EMPTY;
        float t = state.getValue(MagiculeConduitBlock.FILL) / (float) MagiculeConduitBlock.MAX_FILL;
        int colour = 0xFF000000;
        for (int shift = 0; shift <= 16; shift += 8) {
            int from = (EMPTY >> shift) & 0xFF, to = (FULL >> shift) & 0xFF;
            colour |= Math.round(from + (to - from) * t) << shift;
        }
        return colour;
    }

    /** The fixed tint of a conduit in the inventory. */
    public static int itemTint() {
        return 0xFF000000 | FULL;
    }
}
