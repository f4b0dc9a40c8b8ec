// Stand-in for Tensura's TensuraPlayerCapability.
package com.github.manasmods.tensura.capability.race;
import java.util.*;
import net.minecraft.world.entity.player.*;
public class TensuraPlayerCapability {
	static final Map<Player, double[]> M = new WeakHashMap<>();
	static double[] of(Player p) { return M.computeIfAbsent(p, k -> new double[] { 1000, 1000 }); }
	public static double getMagicule(Player p) { return of(p)[0]; }
	public static double getMaxMagicule(Player p) { return of(p)[1]; }
	public static void setMagicule(Player p, double v) { of(p)[0] = Math.max(0, Math.min(v, of(p)[1])); }
	public static void setMaxMagicule(Player p, double v) { of(p)[1] = v; setMagicule(p, of(p)[0]); }
	public static void copy(Player f, Player t) { M.put(t, of(f).clone()); }
}
