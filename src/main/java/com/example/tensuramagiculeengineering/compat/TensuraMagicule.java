package com.example.tensuramagiculeengineering.compat;

import com.example.tensuramagiculeengineering.TensuraMagiculeEngineering;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;

import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModList;

/** Bridge to Tensura's player magicule; Tensura's classes are touched only when it is loaded. */
public final class TensuraMagicule {
    private static final boolean LOADED = ModList.get().isLoaded("tensura");

    private TensuraMagicule() {}

    public static void init() {
        TensuraMagiculeEngineering.LOGGER.info("[TensuraMagiculeEngineering] Tensura {}.", LOADED ? "found" : "not installed");
    }

    public static double getMagicule(Player player) { return LOADED ? TensuraPlayerCapability.getMagicule(player) : 0.0; }
    public static double getMaxMagicule(Player player) { return LOADED ? TensuraPlayerCapability.getMaxMagicule(player) : 0.0; }

    /** Takes up to {@code amount}; returns what was taken. */
    public static double take(Player player, double amount) { return -add(player, -amount); }

    /** Gives up to {@code amount}, within the player's maximum; returns what was given. */
    public static double give(Player player, double amount) { return add(player, amount); }

    private static double add(Player player, double amount) {
        if (!LOADED) return 0.0;
        double has = getMagicule(player), now = Math.min(Math.max(0.0, has + amount), Math.max(has, getMaxMagicule(player)));
        TensuraPlayerCapability.setMagicule(player, now);
        return now - has;
    }
}
