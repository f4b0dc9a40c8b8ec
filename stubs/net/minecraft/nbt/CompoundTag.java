// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;
import java.util.*;
/**
 * Keys keep insertion order here; Minecraft's CompoundTag is backed by a hash map.
 */
public class CompoundTag extends LinkedHashMap<String, Tag> implements Tag {
	public int getId() { return TAG_COMPOUND; }
	void p(String k, int id, Object v) { put(k, new Value(id, v)); }
	public void putByte(String k, byte v) { p(k, 1, v); }
	public void putInt(String k, int v) { p(k, 3, v); }
	public void putLong(String k, long v) { p(k, 4, v); }
	public void putFloat(String k, float v) { p(k, 5, v); }
	public void putDouble(String k, double v) { p(k, 6, v); }
	public void putBoolean(String k, boolean v) { p(k, 1, (byte) (v ? 1 : 0)); }
	public void putString(String k, String v) { p(k, 8, v); }
	public boolean contains(String k) { return containsKey(k); }
	public boolean contains(String k, int t) { return containsKey(k) && get(k).getId() == t; }
	Number n(String k) { return get(k) instanceof Value t && t.v() instanceof Number n ? n : 0; }
	public byte getByte(String k) { return n(k).byteValue(); }
	public int getInt(String k) { return n(k).intValue(); }
	public long getLong(String k) { return n(k).longValue(); }
	public float getFloat(String k) { return n(k).floatValue(); }
	public double getDouble(String k) { return n(k).doubleValue(); }
	public boolean getBoolean(String k) { return getByte(k) != 0; }
	public String getString(String k) { return get(k) instanceof Value t && t.v() instanceof String s ? s : ""; }
	public CompoundTag getCompound(String k) { return get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
	public ListTag getList(String k, int t) { return get(k) instanceof ListTag l && (l.isEmpty() || l.get(0).getId() == t) ? l : new ListTag(); }
	public String toString() { StringJoiner j = new StringJoiner(",", "{", "}"); forEach((k, v) -> j.add(k + ":" + v)); return j.toString(); }
}
