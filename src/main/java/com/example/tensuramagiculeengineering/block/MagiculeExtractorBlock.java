package com.example.tensuramagiculeengineering.block;

/** The Magicule Extractor and, when {@code infused}, its larger grade that hands magicule out faster. */
public class MagiculeExtractorBlock extends MagiculeMachineBlock {
    final boolean infused;

    public MagiculeExtractorBlock(Properties properties, boolean infused) {
        super(properties, infused ? 1.2f : 0.9f, MagiculeExtractorBlockEntity::new);
        this.infused = infused;
    }
}
