// Stand-in for Minecraft's ChunkPos.
package net.minecraft.world.level;
public class ChunkPos {
	public int x, z;
	public ChunkPos(int x, int z) { this.x = x; this.z = z; }
	public ChunkPos(net.minecraft.core.BlockPos p) { this(p.getX() >> 4, p.getZ() >> 4); }
	public ChunkPos(long l) { this((int) l, (int) (l >> 32)); }
	public static long asLong(int x, int z) { return x & 0xFFFFFFFFL | (long) z << 32; }
	public long toLong() { return asLong(x, z); }
}
