// Stand-in for brigadier's ArgumentBuilder.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import java.util.*;
import java.util.function.*;
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
	public final String name;
	public final ArgumentType<?> type;
	public Command<S> command;
	public Predicate<S> requirement = s -> true;
	ArgumentBuilder(String n, ArgumentType<?> t) { name = n; type = t; }
	/**
	 * A child with no argument type is put first and others last; brigadier instead keeps literal
	 * and argument children in separate maps.
	 */
	public T then(ArgumentBuilder<S, ?> a) { children.add(a.type == null ? 0 : children.size(), a); return (T) this; }
	public T executes(Command<S> c) { command = c; return (T) this; }
	public T requires(Predicate<S> p) { requirement = p; return (T) this; }
}
