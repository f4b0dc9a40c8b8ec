// Stand-in for Minecraft 1.21.1's EnumProperty.
package net.minecraft.world.level.block.state.properties;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.util.StringRepresentable;
public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    protected EnumProperty(String name, Class<T> clazz, List<T> values) { super(name, clazz, values); }
    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, Class<T> clazz) { return create(name, clazz, v -> true); }
    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, Class<T> clazz, Predicate<T> filter) { return new EnumProperty<>(name, clazz, Arrays.stream(clazz.getEnumConstants()).filter(filter).toList()); }
    public String getName(T value) { return value.getSerializedName(); }
}
