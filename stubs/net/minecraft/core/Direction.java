// Stand-in for Minecraft's Direction.
package net.minecraft.core;
import java.util.*;
import java.util.function.*;
import net.minecraft.util.*;
public enum Direction implements StringRepresentable {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
	static final List<Direction> H = List.of(SOUTH, WEST, NORTH, EAST);
	final int x, y, z;
	Direction(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	public String getName() { return name().toLowerCase(); }
	public String toString() { return getName(); }
	public static Direction byName(String n) { for (Direction d : values()) if (d.getName().equals(n)) return d; return null; }
	public Direction getOpposite() { return values()[ordinal() ^ 1]; }
	public Axis getAxis() { return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z; }
	public int get2DDataValue() { return H.indexOf(this); }
	public static Direction fromYRot(double r) { return H.get((int) Math.floor(r / 90 + 0.5) & 3); }
	/**
	 * For UP and DOWN this gives -90, whereas Minecraft masks the data value and gives 270.
	 */
	public float toYRot() { return H.indexOf(this) * 90f; }
	public enum Axis implements StringRepresentable {
		X, Y, Z;
		public boolean isVertical() { return this == Y; }
		public boolean isHorizontal() { return this != Y; }
	}
	public enum Plane implements Iterable<Direction>, Predicate<Direction> {
		HORIZONTAL;
		public Iterator<Direction> iterator() { return List.of(NORTH, EAST, SOUTH, WEST).iterator(); }
		public boolean test(Direction d) { return d.y == 0; }
	}
}
