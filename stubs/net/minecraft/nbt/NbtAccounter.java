// Stand-in for Minecraft's NbtAccounter.
package net.minecraft.nbt;
public class NbtAccounter {
	public static NbtAccounter unlimitedHeap() { return new NbtAccounter(); }
}
