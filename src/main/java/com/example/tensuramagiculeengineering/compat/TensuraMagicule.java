package com.example.tensuramagiculeengineering.compat;

import com.example.tensuramagiculeengineering.TensuraMagiculeEngineering;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;

import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModList;

/**
 * Bridge to the Tensura mod's player magicule, which the infuser's charge and the restoration pod use.
 * Tensura's classes are touched only when it is loaded; without it a player has none.
 */
public final class TensuraMagicule {
    public static final String TENSURA = "tensura";

    public static final boolean LOADED = ModList.get().isLoaded(TENSURA);

    private TensuraMagicule() {}

    public static void init() {
        TensuraMagiculeEngineering.LOGGER.info(LOADED
                ? "[TensuraMagiculeEngineering] Tensura found: machines draw on player magicule."
                : "[TensuraMagiculeEngineering] Tensura is not installed: players have no magicule to give.");
    }

    public static double getMagicule(Player player) {
        return LOADED ? TensuraPlayerCapability.getMagicule(player) : 0.0;
    }

    public static double getMaxMagicule(Player player) {
        return LOADED ? TensuraPlayerCapability.getMaxMagicule(player) : 0.0;
    }

    /** Takes up to {@code amount} of the player's magicule; returns what was taken. */
    public static double take(Player player, double amount) {
        if (!LOADED || !(amount > 0.0)) return 0.0;
        double has = TensuraPlayerCapability.getMagicule(player);
        double taken = Math.min(amount, has);
        if (taken <= 0.0) return 0.0;
        TensuraPlayerCapability.setMagicule(player, has - taken);
        return taken;
    }

    /** Gives up to {@code amount}, no more than the player's maximum; returns what was given. */
    public static double give(Player player, double amount) {
        if (!LOADED || !(amount > 0.0)) return 0.0;
        double has = TensuraPlayerCapability.getMagicule(player);
        double given = Math.min(amount, TensuraPlayerCapability.getMaxMagicule(player) - has);
        if (given <= 0.0) return 0.0;
        TensuraPlayerCapability.setMagicule(player, has + given);
        return given;
    }
}
