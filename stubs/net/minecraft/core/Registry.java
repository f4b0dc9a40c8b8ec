// Stand-in for Minecraft 1.21.1's Registry.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;
public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();
    ResourceLocation getKey(T value);
    T get(ResourceLocation id);
    boolean containsKey(ResourceLocation id);
    Optional<Holder.Reference<T>> getHolder(ResourceLocation id);
    T register(ResourceLocation id, T value);
    default Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(id == null ? null : get(id)); }
    static <V, T extends V> T register(Registry<V> reg, ResourceLocation id, T value) { reg.register(id, value); return value; }
    static <V, T extends V> T register(Registry<V> reg, String id, T value) { return register(reg, ResourceLocation.parse(id), value); }
}
