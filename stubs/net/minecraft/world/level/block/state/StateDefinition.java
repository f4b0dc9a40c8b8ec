// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;
import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.block.state.properties.*;
public class StateDefinition<O, S> {
	O o;
	List<Property<?>> props = new ArrayList<>();
	BiFunction<O, Map, S> f;
	Map<Map, S> states = new HashMap<>();
	public S any() { Map m = new HashMap(); props.forEach(p -> m.put(p, p.getPossibleValues().iterator().next())); return get(m); }
	public S get(Map v) { return states.computeIfAbsent(v, k -> f.apply(o, k)); }
	public static class Builder<O, S> {
		StateDefinition<O, S> d = new StateDefinition<>();
		public Builder(O o) { d.o = o; }
		public Builder<O, S> add(Property<?>... p) { d.props.addAll(List.of(p)); return this; }
		public StateDefinition<O, S> create(BiFunction<O, Map, S> f) { d.f = f; return d; }
	}
}
