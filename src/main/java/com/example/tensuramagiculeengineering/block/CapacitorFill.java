package com.example.tensuramagiculeengineering.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * The Magicule Cell: a capacitor's inside. Its {@link #FILL} is set by the structure it belongs to,
 * so the cells glow brighter as the capacitor fills.
 */
public class CapacitorFill extends Block {
    /** How full the capacitor around this cell is, in tenths. */
    public static final IntegerProperty FILL = IntegerProperty.create("fill", 0, 10);

    private static final int EMPTY = 0x2B2450;
    private static final int FULL = 0x7FE9FF;

    public CapacitorFill(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(FILL, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FILL);
    }

    /** Cell colour: dim violet when empty, bright cyan when full. */
    public static int tint(BlockState state) {
        float f = state.hasProperty(FILL) ? state.getValue(FILL) / 10f : 0f;
        int rgb = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            int from = EMPTY >> shift & 0xFF, to = FULL >> shift & 0xFF;
            rgb |= Math.round(from + (to - from) * f) << shift;
        }
        return rgb;
    }
}
