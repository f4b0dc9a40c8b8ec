// Stand-in for brigadier's SuggestionsBuilder.
package com.mojang.brigadier.suggestion;
import java.util.*;
import java.util.concurrent.*;
public class SuggestionsBuilder {
	final List<String> list = new ArrayList<>();
	public SuggestionsBuilder suggest(String s) { list.add(s); return this; }
	/**
	 * Completes with the raw string list; brigadier's buildFuture completes with a Suggestions
	 * object.
	 */
	public CompletableFuture<List<String>> buildFuture() { return CompletableFuture.completedFuture(list); }
}
