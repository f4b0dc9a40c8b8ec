// Stand-in for Minecraft 1.21.1's Mth.
package net.minecraft.util;
public final class Mth {
    public static final float PI = (float) Math.PI, HALF_PI = PI / 2, TWO_PI = PI * 2, DEG_TO_RAD = PI / 180;
    public static float sin(float v) { return (float) Math.sin(v); }
    public static float cos(float v) { return (float) Math.cos(v); }
    public static float sqrt(float v) { return (float) Math.sqrt(v); }
    public static int floor(double v) { return (int) Math.floor(v); }
    public static int clamp(int v, int lo, int hi) { return Math.min(Math.max(v, lo), hi); }
    public static float clamp(float v, float lo, float hi) { return v < lo ? lo : Math.min(v, hi); }
    public static double clamp(double v, double lo, double hi) { return v < lo ? lo : Math.min(v, hi); }
    public static float lerp(float d, float a, float b) { return a + d * (b - a); }
    public static double lerp(double d, double a, double b) { return a + d * (b - a); }
}
