/*
 * The extractor has one input slot. Each work call advances progress on the slot's item while that
 * item's yield fits in the buffer. When advance reports completion, one item is used up and its
 * yield is added. Then up to the output rate is pushed to neighbours. Extraction by neighbours is
 * capped at the output rate per call, and nothing can be received.
 */
package com.example.tensuramagiculeengineering.block;

import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.example.tensuramagiculeengineering.menu.MagiculeExtractorMenu;
import com.example.tensuramagiculeengineering.recipe.ExtractionRegistry;
import com.example.tensuramagiculeengineering.recipe.InfusionRecipeManager;
import com.example.tensuramagiculeengineering.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** The Magicule Extractor (both grades): items into magicule, handed out to neighbours. */
public class MagiculeExtractorBlockEntity extends MagiculeMachineBlockEntity {

    private final boolean infused;

    public MagiculeExtractorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MAGICULE_EXTRACTOR.get(), pos, state, 1);
        // Read from the block at construction; false for any other block.
        infused = state.getBlock() instanceof MagiculeExtractorBlock block && block.infused;
    }

    @Override
    protected boolean accepts(int slot, ItemStack stack) {
        // Only items with an extraction entry are accepted, and infused items are refused.
        return ExtractionRegistry.get(stack) != null && !InfusionRecipeManager.isInfused(stack);
    }

    private double outputRate() { return infused ? InfuserConfig.infusedExtractorOutputRate : InfuserConfig.extractorOutputRate; }

    @Override
    protected boolean work() {
        ExtractionRegistry.Entry entry = ExtractionRegistry.get(items.getStackInSlot(0));
        // For example, 100 magicule with an efficiency of 0.8 yields 80; an empty or unknown slot
        // yields 0.
        double yield = entry == null ? 0.0 : entry.magicule() * InfuserConfig.extractorEfficiency;
        // The whole yield must fit: with 950 stored, capacity 1000 and yield 80, the machine is
        // not working.
        boolean working = entry != null && magicule + yield <= getCapacity();
        // Time is scaled by speed and rounded, with a minimum of 1; 200 at speed 0.5 gives 100.
        // Without an entry the time is 0.
        if (advance(entry == null ? 0 : Math.max(1, (int) Math.round(entry.time() * InfuserConfig.extractorSpeed)), working)) {
            items.extractItem(0, 1, false);
            magicule += yield;
        }
        // The predicate is false for every neighbour.
        push(this, outputRate(), to -> false);
        return working;
    }

    @Override public double getCapacity() { return infused ? InfuserConfig.infusedExtractorCapacity : InfuserConfig.extractorCapacity; }
    @Override public boolean canReceive() { return false; }
    @Override public boolean canExtract() { return true; }
    /**
     * Each extract call is limited to the output rate before the parent handles it.
     */
    @Override public double extract(double amount, boolean simulate) { return super.extract(Math.min(amount, outputRate()), simulate); }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inv, Player player) {
        return new MagiculeExtractorMenu(containerId, inv, this, data);
    }
}
