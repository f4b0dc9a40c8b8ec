// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;
import java.util.*;
/**
 * Mixed element types are accepted, unlike Minecraft's ListTag.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
	public int getId() { return TAG_LIST; }
	public CompoundTag getCompound(int i) { return get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
	public int getInt(int i) { return get(i) instanceof Value t && t.v() instanceof Number n ? n.intValue() : 0; }
}
