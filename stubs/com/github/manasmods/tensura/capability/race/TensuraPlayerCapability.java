// Stand-in for Tensura's TensuraPlayerCapability: each player's magicule and its maximum, 1000 of 1000 at first.
package com.github.manasmods.tensura.capability.race;
import java.util.*;
import net.minecraft.world.entity.player.Player;
public class TensuraPlayerCapability {
    private static final Map<Player, double[]> DATA = new WeakHashMap<>();
    private static double[] of(Player p) { return DATA.computeIfAbsent(p, k -> new double[] { 1000, 1000 }); }
    public static double getMagicule(Player p) { return of(p)[0]; }
    public static double getMaxMagicule(Player p) { return of(p)[1]; }
    public static void setMagicule(Player p, double v) { of(p)[0] = Math.max(0, Math.min(v, getMaxMagicule(p))); }
    public static void setMaxMagicule(Player p, double v) { of(p)[1] = Math.max(0, v); setMagicule(p, getMagicule(p)); }
    public static void copy(Player from, Player to) { DATA.put(to, of(from).clone()); }
}
