// Stand-in for brigadier's CommandContext.
package com.mojang.brigadier.context;
import java.util.*;
public record CommandContext<S>(S getSource, Map<String, Object> args) {
	/**
	 * A missing name gives null here; brigadier throws IllegalArgumentException.
	 */
	public <V> V getArgument(String n, Class<V> t) { return t.cast(args.get(n)); }
}
