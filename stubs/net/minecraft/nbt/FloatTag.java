// Stand-in for Minecraft 1.21.1's FloatTag.
package net.minecraft.nbt;
public class FloatTag extends NumericTag {
    private final float v;
    private FloatTag(float v) { this.v = v; }
    public static FloatTag valueOf(float v) { return new FloatTag(v); }
    public byte getId() { return 5; }
    public Number getAsNumber() { return v; }
}
