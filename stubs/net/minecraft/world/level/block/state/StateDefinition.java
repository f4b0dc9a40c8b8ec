// Stand-in for Minecraft 1.21.1's StateDefinition: one shared state per combination of values.
package net.minecraft.world.level.block.state;
import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.state.properties.Property;
public class StateDefinition<O, S> {
    private final O owner;
    private final List<Property<?>> properties;
    private final BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory;
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();
    private StateDefinition(O owner, List<Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) { this.owner = owner; this.properties = properties; this.factory = factory; }
    public Property<?> getProperty(String name) { return properties.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null); }
    public S any() { Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(); properties.forEach(p -> m.put(p, p.getPossibleValues().iterator().next())); return get(m); }
    public synchronized S get(Map<Property<?>, Comparable<?>> values) { return states.computeIfAbsent(values, v -> factory.apply(owner, Collections.unmodifiableMap(new LinkedHashMap<>(v)))); }
    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();
        public Builder(O owner) { this.owner = owner; }
        public Builder<O, S> add(Property<?>... ps) { properties.addAll(List.of(ps)); return this; }
        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) { return new StateDefinition<>(owner, List.copyOf(properties), factory); }
    }
}
