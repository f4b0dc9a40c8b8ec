// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;
public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	/**
	 * Mutable here; Minecraft's fields are final.
	 */
	public double x, y, z;
	public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public static Vec3 atCenterOf(net.minecraft.core.Vec3i v) { return new Vec3(v.getX() + .5, v.getY() + .5, v.getZ() + .5); }
	public Vec3 add(double a, double b, double c) { return new Vec3(x + a, y + b, z + c); }
	public Vec3 add(Vec3 v) { return add(v.x, v.y, v.z); }
	public Vec3 subtract(Vec3 v) { return add(-v.x, -v.y, -v.z); }
	public Vec3 scale(double f) { return multiply(f, f, f); }
	public Vec3 multiply(double a, double b, double c) { return new Vec3(x * a, y * b, z * c); }
	public Vec3 normalize() { double l = Math.sqrt(distanceToSqr(ZERO)); return l < 1e-4 ? ZERO : scale(1 / l); }
	public double distanceToSqr(Vec3 v) { double a = x - v.x, b = y - v.y, c = z - v.z; return a * a + b * b + c * c; }
}
