// Stand-in for Minecraft 1.21.1's ByteTag.
package net.minecraft.nbt;
public class ByteTag extends NumericTag {
    private final byte v;
    private ByteTag(byte v) { this.v = v; }
    public static ByteTag valueOf(byte v) { return new ByteTag(v); }
    public static ByteTag valueOf(boolean b) { return new ByteTag((byte) (b ? 1 : 0)); }
    public byte getId() { return 1; }
    public Number getAsNumber() { return v; }
}
