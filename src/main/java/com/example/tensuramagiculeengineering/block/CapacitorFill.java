/*
 * A cell block whose fill level runs from 0 to 10 and is set by its capacitor. It turns that level
 * into an RGB tint by blending each colour channel in a straight line from an empty colour to a
 * full colour.
 */
package com.example.tensuramagiculeengineering.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** The Magicule Cell; its capacitor sets its {@link #FILL} in tenths. */
public class CapacitorFill extends Block {
    /**
     * The level holds eleven steps, 0 through 10; the capacitor port writes its rounded percentage
     * divided by ten here.
     */
    public static final IntegerProperty FILL = IntegerProperty.create("fill", 0, 10);

    public CapacitorFill(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(FILL, 0));
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FILL); }

    /** Dim violet when empty to bright cyan when full. */
    public static int tint(BlockState state) { return tint(state.getValue(FILL)); }

    /**
     * Each pass takes one 8-bit channel: blue at shift 0, green at 8, red at 16. It moves that
     * channel from its empty value toward its full value by fill tenths, and integer division
     * truncates toward the empty value. Fill 0 gives the empty colour exactly and fill 10 the full
     * colour exactly; fill 5 gives each channel's truncated midpoint. Callers are expected to keep
     * fill within 0..10.
     */
    public static int tint(int fill) {
        int rgb = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            int from = 0x2B2450 >> shift & 0xFF;
            rgb |= from + ((0x7FE9FF >> shift & 0xFF) - from) * fill / 10 << shift;
        }
        return rgb;
    }
}
