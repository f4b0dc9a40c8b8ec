// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;
public class AABB {
	public double minX, minY, minZ, maxX, maxY, maxZ;
	public AABB(double a, double b, double c, double d, double e, double f) { minX = Math.min(a, d); minY = Math.min(b, e); minZ = Math.min(c, f); maxX = Math.max(a, d); maxY = Math.max(b, e); maxZ = Math.max(c, f); }
	public AABB(net.minecraft.core.BlockPos p) { this(p.getX(), p.getY(), p.getZ(), p.getX() + 1, p.getY() + 1, p.getZ() + 1); }
	public AABB inflate(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }
	public AABB expandTowards(double x, double y, double z) { return new AABB(minX + Math.min(x, 0), minY + Math.min(y, 0), minZ + Math.min(z, 0), maxX + Math.max(x, 0), maxY + Math.max(y, 0), maxZ + Math.max(z, 0)); }
	public boolean intersects(AABB o) { return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ; }
	public double distanceToSqr(Vec3 v) { return new Vec3(Math.max(Math.max(minX - v.x, v.x - maxX), 0), Math.max(Math.max(minY - v.y, v.y - maxY), 0), Math.max(Math.max(minZ - v.z, v.z - maxZ), 0)).distanceToSqr(Vec3.ZERO); }
}
