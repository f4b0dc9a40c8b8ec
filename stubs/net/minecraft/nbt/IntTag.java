// Stand-in for Minecraft 1.21.1's IntTag.
package net.minecraft.nbt;
public class IntTag extends NumericTag {
    private final int v;
    private IntTag(int v) { this.v = v; }
    public static IntTag valueOf(int v) { return new IntTag(v); }
    public byte getId() { return 3; }
    public Number getAsNumber() { return v; }
}
