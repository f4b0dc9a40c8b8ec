package com.example.tensuramagiculeengineering.compat.ie.jade;

import blusunrize.immersiveengineering.api.multiblocks.blocks.logic.IMultiblockBE;
import blusunrize.immersiveengineering.api.multiblocks.blocks.registry.MultiblockPartBlock;

import com.example.tensuramagiculeengineering.compat.ie.MagiculeDrillState;
import com.example.tensuramagiculeengineering.config.InfuserConfig;

import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.config.IPluginConfig;

/**
 * Jade waila for the magicule drill. This reads {@link MagiculeDrillState} straight off the multiblock
 * via {@link IBlockComponentProvider#appendTooltip}, so it needs no server data provider.
 *
 * <p>Registered only when Immersive Engineering is loaded (its multiblock state API is what this depends
 * on), via {@code IECompat.LOADED} in the plugin.
 */
public enum DrillJade implements IBlockComponentProvider {
    INSTANCE;

    private static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath(
            "tensura_magicule_engineering", "magicule_drill");

    public static void register(IWailaClientRegistration registration) {
        registration.registerBlockComponent(INSTANCE, MultiblockPartBlock.class);
    }

    @SuppressWarnings("resource")
    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        if (!(accessor.getBlockEntity() instanceof IMultiblockBE<?> multiblock)) return;
        if (!(multiblock.getHelper().getState() instanceof MagiculeDrillState drill)) return;

        tooltip.add(Component.translatable(drill.running
                ? "jade.tensura_magicule_engineering.drill_cutting" : "jade.tensura_magicule_engineering.drill_stopped"));

        // A spent seam points at the configured slowdown instead of showing what is left of it.
        if (drill.exhausted) {
            tooltip.add(Component.translatable("jade.tensura_magicule_engineering.drill_spent",
                    trim(InfuserConfig.drillDepletedSlowdown)).withStyle(ChatFormatting.GOLD));
        } else {
            tooltip.add(Component.translatable("jade.tensura_magicule_engineering.drill_seam", count(drill.remaining)));
        }

        // Stored and maximum energy of the drill.
        tooltip.add(Component.translatable("jade.tensura_magicule_engineering.drill_power",
                count(drill.energy.getEnergyStored()), count(drill.energy.getMaxEnergyStored())));
    }

    private static String trim(double value) {
        return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static String count(long value) {
        return String.format(Locale.ROOT, "%,d", value);
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }
}
