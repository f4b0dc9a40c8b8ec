// Stand-in for Minecraft 1.21.1's DoubleTag.
package net.minecraft.nbt;
public class DoubleTag extends NumericTag {
    private final double v;
    private DoubleTag(double v) { this.v = v; }
    public static DoubleTag valueOf(double v) { return new DoubleTag(v); }
    public byte getId() { return 6; }
    public Number getAsNumber() { return v; }
}
