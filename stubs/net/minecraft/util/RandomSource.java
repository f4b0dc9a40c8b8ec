// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;
public class RandomSource extends java.util.Random {
	public static RandomSource create() { return new RandomSource(); }
	public static RandomSource create(long s) { var r = create(); r.setSeed(s); return r; }
}
