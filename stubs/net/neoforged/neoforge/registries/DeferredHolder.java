// Stand-in for NeoForge 21.1's DeferredHolder: resolves from its registry on first use.
package net.neoforged.neoforge.registries;
import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private T value;
    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
    @SuppressWarnings("unchecked")
    public T get() {
        if (value == null) value = (T) BuiltInRegistries.REGISTRY.get(key.registry()).getHolder(key.location()).orElseThrow(() -> new NullPointerException("Trying to access unbound value: " + key)).value();
        return value;
    }
    public R value() { return get(); }
    public boolean is(ResourceKey<R> k) { return key.equals(k); }
    public ResourceLocation getId() { return key.location(); }
    public ResourceKey<R> getKey() { return key; }
}
