// Stand-in for Minecraft's Tag.
package net.minecraft.nbt;
public interface Tag {
	int TAG_LIST = 9, TAG_COMPOUND = 10;
	int getId();
	record Value(int getId, Object v) implements Tag {
		public String toString() { return v instanceof String ? "\"" + v + '"' : v + switch (getId) { case 1 -> "b"; case 2 -> "s"; case 4 -> "L"; case 5 -> "f"; case 6 -> "d"; default -> ""; }; }
	}
}
