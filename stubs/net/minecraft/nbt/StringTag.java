// Stand-in for Minecraft 1.21.1's StringTag.
package net.minecraft.nbt;
public class StringTag implements Tag {
    private final String v;
    private StringTag(String v) { this.v = v; }
    public static StringTag valueOf(String v) { return new StringTag(v); }
    public byte getId() { return TAG_STRING; }
    public Tag copy() { return this; }
    public String getAsString() { return v; }
    public String toString() { return '"' + v.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
    public boolean equals(Object o) { return o instanceof StringTag t && t.v.equals(v); }
    public int hashCode() { return v.hashCode(); }
}
