// Stand-in for Minecraft 1.21.1's CompoundTag.
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();
    public byte getId() { return TAG_COMPOUND; }
    public Tag put(String k, Tag t) { return tags.put(k, Objects.requireNonNull(t)); }
    public void putByte(String k, byte v) { put(k, ByteTag.valueOf(v)); }
    public void putInt(String k, int v) { put(k, IntTag.valueOf(v)); }
    public void putLong(String k, long v) { put(k, LongTag.valueOf(v)); }
    public void putFloat(String k, float v) { put(k, FloatTag.valueOf(v)); }
    public void putDouble(String k, double v) { put(k, DoubleTag.valueOf(v)); }
    public void putBoolean(String k, boolean v) { put(k, ByteTag.valueOf(v)); }
    public void putString(String k, String v) { put(k, StringTag.valueOf(v)); }
    public Tag get(String k) { return tags.get(k); }
    public boolean contains(String k) { return tags.containsKey(k); }
    public boolean contains(String k, int type) { Tag t = tags.get(k); return t != null && (t.getId() == type || type == TAG_ANY_NUMERIC && t instanceof NumericTag); }
    private NumericTag num(String k) { return tags.get(k) instanceof NumericTag n ? n : IntTag.valueOf(0); }
    public byte getByte(String k) { return num(k).getAsByte(); }
    public int getInt(String k) { return num(k).getAsInt(); }
    public long getLong(String k) { return num(k).getAsLong(); }
    public float getFloat(String k) { return (float) num(k).getAsDouble(); }
    public double getDouble(String k) { return num(k).getAsDouble(); }
    public boolean getBoolean(String k) { return getByte(k) != 0; }
    public String getString(String k) { return tags.get(k) instanceof StringTag s ? s.getAsString() : ""; }
    public CompoundTag getCompound(String k) { return tags.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag getList(String k, int type) { return tags.get(k) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type) ? l : new ListTag(); }
    public void remove(String k) { tags.remove(k); }
    public boolean isEmpty() { return tags.isEmpty(); }
    public CompoundTag copy() { CompoundTag c = new CompoundTag(); tags.forEach((k, v) -> c.put(k, v.copy())); return c; }
    public String getAsString() { StringJoiner j = new StringJoiner(",", "{", "}"); tags.forEach((k, v) -> j.add(k + ":" + v)); return j.toString(); }
    public String toString() { return getAsString(); }
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    public int hashCode() { return tags.hashCode(); }
}
