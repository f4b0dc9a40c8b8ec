package com.example.tensuramagiculeengineering.client;

import com.example.tensuramagiculeengineering.block.MagiculeConduitBlock;

import net.minecraft.world.level.block.state.BlockState;

/** Conduit tints: dim blue when the network is empty, brightening to cyan as it fills. */
public final class ConduitColours {

    private static final int EMPTY = 0x28324A, FULL = 0x6FF0FF;

    /** A conduit's tint, from how full its network is ({@link MagiculeConduitBlock#FILL}). */
    public static int tint(BlockState state) {
        float t = state.hasProperty(MagiculeConduitBlock.FILL) ? state.getValue(MagiculeConduitBlock.FILL) / 4f : 0;
        int colour = 0xFF000000;
        for (int shift = 0; shift <= 16; shift += 8) {
            int from = EMPTY >> shift & 0xFF;
            colour |= Math.round(from + ((FULL >> shift & 0xFF) - from) * t) << shift;
        }
        return colour;
    }

    /** The fixed tint of a conduit in the inventory. */
    public static int itemTint() {
        return 0xFF000000 | FULL;
    }
}
