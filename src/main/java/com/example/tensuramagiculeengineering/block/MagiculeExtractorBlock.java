package com.example.tensuramagiculeengineering.block;

import com.example.tensuramagiculeengineering.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** The Magicule Extractor and, when {@code infused}, its larger grade that hands magicule out faster. */
public class MagiculeExtractorBlock extends MagiculeMachineBlock {
    private final boolean infused;

    public MagiculeExtractorBlock(Properties properties, boolean infused) {
        super(properties);
        this.infused = infused;
    }

    public boolean isInfused() {
        return infused;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new MagiculeExtractorBlockEntity(pos, state);
    }

    @Override
    protected BlockEntityType<?> type() {
        return ModBlockEntities.MAGICULE_EXTRACTOR.get();
    }

    @Override
    protected float humPitch() {
        return infused ? 1.2f : 0.9f;
    }
}
