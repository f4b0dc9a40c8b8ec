// Stand-in for Minecraft's Property.
package net.minecraft.world.level.block.state.properties;
import java.util.*;
public abstract class Property<T extends Comparable<T>> {
	List<T> values;
	Property(List<T> v) { values = v; }
	public Collection<T> getPossibleValues() { return values; }
}
