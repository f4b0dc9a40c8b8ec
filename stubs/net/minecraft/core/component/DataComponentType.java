// Stand-in for Minecraft 1.21.1's DataComponentType; save/load functions stand in for its codec.
package net.minecraft.core.component;
import java.util.function.Function;
import net.minecraft.nbt.Tag;
public final class DataComponentType<T> {
    private final String name;
    final Function<T, Tag> save;
    final Function<Tag, T> load;
    public DataComponentType(String name, Function<T, Tag> save, Function<Tag, T> load) { this.name = name; this.save = save; this.load = load; }
    @SuppressWarnings("unchecked") public Tag save(Object value) { return save.apply((T) value); }
    public T load(Tag tag) { return load.apply(tag); }
    public String toString() { return name; }
}
