/*
 * Runs a two-slot recipe machine. Each server tick, work() looks up an infusion recipe for the
 * input stack. While the buffer holds the recipe's magicule and the output slot can take the
 * result, advance() counts ticks until the job completes; then work() consumes the input, inserts
 * the result and spends the magicule. Magicule enters the buffer through a sneaking player's
 * charge or, when configuration allows, from conduits through the inherited receive/extract logic.
 */
package com.example.tensuramagiculeengineering.block;

import com.example.tensuramagiculeengineering.compat.TensuraMagicule;
import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.example.tensuramagiculeengineering.menu.MagiculeInfuserMenu;
import com.example.tensuramagiculeengineering.recipe.InfusionRecipe;
import com.example.tensuramagiculeengineering.recipe.InfusionRecipeManager;
import com.example.tensuramagiculeengineering.registry.ModBlockEntities;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** The Magicule Infuser: charged by players and conduits, it infuses its input by recipe. */
public class MagiculeInfuserBlockEntity extends MagiculeMachineBlockEntity {
    public static final int INPUT = 0, OUTPUT = 1;

    public MagiculeInfuserBlockEntity(BlockPos pos, BlockState state) { super(ModBlockEntities.MAGICULE_INFUSER.get(), pos, state, 2); }

    /**
     * The handler refuses any input-slot item that no recipe uses. The output slot takes anything.
     */
    @Override protected boolean accepts(int slot, ItemStack stack) { return slot == OUTPUT || InfusionRecipeManager.findForItem(stack) != null; }

    @Override
    protected boolean work() {
        InfusionRecipe recipe = InfusionRecipeManager.find(items.getStackInSlot(INPUT));
        // The insert into OUTPUT is only simulated here, so a full or mismatched output slot stops
        // work without changing any items. Magicule is checked here but spent only on completion.
        boolean working = recipe != null && magicule >= recipe.magicule()
                && items.insertItem(OUTPUT, recipe.result(), true).isEmpty();
        // With no recipe the job length is 0, which resets progress. Switching to another recipe
        // keeps progress but applies the new time. advance returns true only when working is true,
        // so recipe is non-null inside this block.
        if (advance(recipe == null ? 0 : recipe.time(), working)) {
            items.extractItem(INPUT, recipe.inputCount(), false);
            items.insertItem(OUTPUT, recipe.result(), false);
            magicule -= recipe.magicule();
        }
        return working;
    }

    /** A player's charge: up to {@code chargePerInteraction} of their magicule. */
    public void charge(Player player) {
        // Clamped to the range 0 to the remaining room. For example, chargePerInteraction 500,
        // capacity 1000 and magicule 800 give want 200. A buffer at or over capacity gives 0.
        double want = Math.max(0.0, Math.min(InfuserConfig.chargePerInteraction, getCapacity() - magicule));
        // Creative players charge for free when configured. Otherwise the buffer gains whatever
        // TensuraMagicule.take returns, which is what the message reports.
        double got = player.isCreative() && InfuserConfig.creativeFreeCharge ? want : TensuraMagicule.take(player, want);
        magicule += got;
        setChanged();
        // The true argument shows the message on the action bar instead of in chat.
        player.displayClientMessage(got > 0.0 ? Component.translatable("message.tensura_magicule_engineering.infuser.charged",
                format(got), format(magicule), format(getCapacity()))
                : Component.translatable("message.tensura_magicule_engineering.infuser.no_charge"), true);
    }

    /**
     * Rounds to a whole number with grouping separators in the root locale, so 12345.6 becomes
     * 12,346.
     */
    private static String format(double value) { return String.format(Locale.ROOT, "%,d", Math.round(value)); }
    @Override public double getCapacity() { return InfuserConfig.bufferCapacity; }
    @Override public boolean canReceive() { return InfuserConfig.conduitsFeedInfusers; }
    @Override public boolean canExtract() { return InfuserConfig.conduitsDrainInfusers; }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inv, Player player) {
        return new MagiculeInfuserMenu(containerId, inv, this, data);
    }
}
