// Stand-in for Minecraft 1.21.1's ChunkPos.
package net.minecraft.world.level;
import net.minecraft.core.BlockPos;
public class ChunkPos {
    public final int x, z;
    public ChunkPos(int x, int z) { this.x = x; this.z = z; }
    public ChunkPos(BlockPos p) { this(p.getX() >> 4, p.getZ() >> 4); }
    public ChunkPos(long l) { this((int) l, (int) (l >>> 32)); }
    public static long asLong(int x, int z) { return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32; }
    public long toLong() { return asLong(x, z); }
    public boolean equals(Object o) { return o instanceof ChunkPos c && c.x == x && c.z == z; }
    public int hashCode() { return Long.hashCode(toLong()); }
    public String toString() { return "[" + x + ", " + z + "]"; }
}
