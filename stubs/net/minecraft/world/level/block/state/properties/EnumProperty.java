// Stand-in for Minecraft's EnumProperty.
package net.minecraft.world.level.block.state.properties;
import java.util.*;
import net.minecraft.util.*;
public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
	EnumProperty(List<T> v) { super(v); }
	/**
	 * Ignores the name; Minecraft keeps it.
	 */
	public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String n, Class<T> c) { return new EnumProperty<>(List.of(c.getEnumConstants())); }
}
