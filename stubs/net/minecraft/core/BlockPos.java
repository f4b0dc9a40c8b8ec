// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;
import java.util.*;
import net.minecraft.world.level.block.*;
public class BlockPos extends Vec3i {
	public BlockPos(int x, int y, int z) { super(x, y, z); }
	public static BlockPos containing(net.minecraft.world.phys.Vec3 v) { return containing(v.x, v.y, v.z); }
	public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public long asLong() { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | y & 0xFFF; }
	public static BlockPos of(long l) { return new BlockPos((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38)); }
	public BlockPos offset(int a, int b, int c) { return new BlockPos(x + a, y + b, z + c); }
	public BlockPos offset(Vec3i v) { return offset(v.x, v.y, v.z); }
	public BlockPos subtract(Vec3i v) { return offset(-v.x, -v.y, -v.z); }
	public BlockPos relative(Direction d) { return offset(d.x, d.y, d.z); }
	public BlockPos above() { return offset(0, 1, 0); }
	public BlockPos below() { return offset(0, -1, 0); }
	public BlockPos rotate(Rotation r) { BlockPos p = this; for (int i = 0; i < r.ordinal(); i++) p = new BlockPos(-p.z, p.y, p.x); return p; }
	public BlockPos immutable() { return this; }
	public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) { return betweenClosed(a.x, a.y, a.z, b.x, b.y, b.z); }
	public static Iterable<BlockPos> betweenClosed(int x1, int y1, int z1, int x2, int y2, int z2) {
		List<BlockPos> l = new ArrayList<>();
		// Nothing is listed when a corner coordinate exceeds the other, whereas Minecraft orders
		// each axis by min and max.
		for (int x = x1; x <= x2; x++) for (int y = y1; y <= y2; y++) for (int z = z1; z <= z2; z++) l.add(new BlockPos(x, y, z));
		return l;
	}
}
