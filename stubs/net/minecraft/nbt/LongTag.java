// Stand-in for Minecraft 1.21.1's LongTag.
package net.minecraft.nbt;
public class LongTag extends NumericTag {
    private final long v;
    private LongTag(long v) { this.v = v; }
    public static LongTag valueOf(long v) { return new LongTag(v); }
    public byte getId() { return 4; }
    public Number getAsNumber() { return v; }
}
