// Stand-in for Minecraft 1.21.1's ListTag.
package net.minecraft.nbt;
import java.util.*;
public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;
    public byte getId() { return TAG_LIST; }
    public byte getElementType() { return type; }
    public Tag get(int i) { return list.get(i); }
    public Tag set(int i, Tag t) { return list.set(i, t); }
    public void add(int i, Tag t) {
        if (list.isEmpty()) type = t.getId(); else if (t.getId() != type) throw new UnsupportedOperationException("Trying to add tag of type " + t.getId() + " to list of " + type);
        list.add(i, t);
    }
    public Tag remove(int i) { return list.remove(i); }
    public int size() { return list.size(); }
    public CompoundTag getCompound(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public int getInt(int i) { return i < size() && get(i) instanceof NumericTag n ? n.getAsInt() : 0; }
    public ListTag copy() { ListTag l = new ListTag(); list.forEach(t -> l.add(t.copy())); return l; }
    public String getAsString() { return list.toString().replace(" ", ""); }
}
