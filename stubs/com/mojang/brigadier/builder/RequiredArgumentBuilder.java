// Stand-in for brigadier's RequiredArgumentBuilder.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.suggestion.*;
public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
	RequiredArgumentBuilder(String n, ArgumentType<T> t) { super(n, t); }
	public static <S, T> RequiredArgumentBuilder<S, T> argument(String n, ArgumentType<T> t) { return new RequiredArgumentBuilder<>(n, t); }
	/**
	 * Drops the provider in this stub, so no suggestions are kept, unlike brigadier, which stores
	 * it for the node.
	 */
	public RequiredArgumentBuilder<S, T> suggests(SuggestionProvider<S> p) { return this; }
}
