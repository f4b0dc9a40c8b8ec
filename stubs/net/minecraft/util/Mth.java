// Stand-in for Minecraft's Mth.
package net.minecraft.util;
public interface Mth {
	float PI = (float) Math.PI, HALF_PI = PI / 2, TWO_PI = PI * 2;
	/**
	 * Computed exactly; Minecraft's Mth.sin uses a lookup table.
	 */
	static float sin(float v) { return (float) Math.sin(v); }
	static float cos(float v) { return (float) Math.cos(v); }
	static float clamp(float v, float a, float b) { return Math.max(a, Math.min(v, b)); }
	static float lerp(float d, float a, float b) { return a + d * (b - a); }
}
