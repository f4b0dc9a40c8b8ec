// Stand-in for Minecraft's Registry.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;
public class Registry<T> implements Iterable<T> {
	final ResourceKey<? extends Registry<T>> key;
	final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	final Map<T, ResourceLocation> ids = new IdentityHashMap<>();
	public Registry(ResourceKey<? extends Registry<T>> k) { key = k; }
	public ResourceKey<? extends Registry<T>> key() { return key; }
	public ResourceLocation getKey(T v) { return ids.get(v); }
	/**
	 * Unknown ids fall back to minecraft:air in every registry, while Minecraft uses each
	 * registry's own default or null.
	 */
	public T get(ResourceLocation id) { return byId.getOrDefault(id, byId.get(ResourceLocation.withDefaultNamespace("air"))); }
	public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
	public Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
	public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) { return getOptional(id).map(Holder.Reference::new); }
	public Iterator<T> iterator() { return byId.values().iterator(); }
	public static <V, T extends V> T register(Registry<V> r, ResourceLocation id, T v) { r.byId.put(id, v); r.ids.put(v, id); return v; }
	public static <V, T extends V> T register(Registry<V> r, String id, T v) { return register(r, ResourceLocation.parse(id), v); }
}
