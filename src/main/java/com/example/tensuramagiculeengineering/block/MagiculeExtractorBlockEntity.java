package com.example.tensuramagiculeengineering.block;

import com.example.tensuramagiculeengineering.api.MagiculeStore;
import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.example.tensuramagiculeengineering.menu.MagiculeExtractorMenu;
import com.example.tensuramagiculeengineering.recipe.ExtractionRegistry;
import com.example.tensuramagiculeengineering.recipe.InfusionRecipeManager;
import com.example.tensuramagiculeengineering.registry.ModBlockEntities;
import com.example.tensuramagiculeengineering.registry.ModCapabilities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * An extractor: one input item takes its {@link ExtractionRegistry} entry's time times {@code extractorSpeed}
 * and yields its magicule times {@code extractorEfficiency}, starting only when that fits the buffer. The
 * buffer goes to neighbouring stores each tick and may be taken, never given.
 */
public class MagiculeExtractorBlockEntity extends MagiculeMachineBlockEntity {

    public MagiculeExtractorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MAGICULE_EXTRACTOR.get(), pos, state, 1);
    }

    /** An item with an extraction entry, never an infused one. */
    @Override
    protected boolean accepts(int slot, ItemStack stack) {
        return ExtractionRegistry.get(stack) != null && !InfusionRecipeManager.isInfused(stack);
    }

    private boolean infused() {
        return getBlockState().getBlock() instanceof MagiculeExtractorBlock block && block.isInfused();
    }

    private double outputRate() {
        return infused() ? InfuserConfig.infusedExtractorOutputRate : InfuserConfig.extractorOutputRate;
    }

    @Override
    protected boolean work() {
        ItemStack input = items.getStackInSlot(0);
        ExtractionRegistry.Entry entry = accepts(0, input) ? ExtractionRegistry.get(input) : null;
        double yield = entry == null ? 0.0 : entry.magicule() * InfuserConfig.extractorEfficiency;
        boolean working = entry != null && magicule + yield <= getCapacity();
        int time = entry == null ? 0 : Math.max(1, (int) Math.round(entry.time() * InfuserConfig.extractorSpeed));
        if (advance(time, working)) {
            items.extractItem(0, 1, false);
            magicule += yield;
        }
        pushToNeighbours();
        return working;
    }

    /** Hands out up to the grade's output rate to neighbouring stores that can receive. */
    private void pushToNeighbours() {
        double budget = outputRate();
        for (Direction dir : Direction.values()) {
            if (budget <= 0.0 || magicule <= 0.0) break;
            MagiculeStore target = level.getCapability(ModCapabilities.MAGICULE,
                    worldPosition.relative(dir), dir.getOpposite());
            if (target == null || !target.canReceive()) continue;
            double accepted = target.receive(Math.min(budget, magicule), false);
            if (accepted > 0.0) {
                magicule -= accepted;
                budget -= accepted;
                setChanged();
            }
        }
    }

    @Override
    public double getCapacity() {
        return infused() ? InfuserConfig.infusedExtractorCapacity : InfuserConfig.extractorCapacity;
    }

    @Override
    public boolean canReceive() {
        return false;
    }

    @Override
    public boolean canExtract() {
        return true;
    }

    @Override
    public double extract(double amount, boolean simulate) {
        return super.extract(Math.min(amount, outputRate()), simulate);
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inv, Player player) {
        return new MagiculeExtractorMenu(containerId, inv, this, data);
    }
}
