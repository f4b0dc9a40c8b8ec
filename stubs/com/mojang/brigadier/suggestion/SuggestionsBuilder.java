// Stand-in for brigadier's SuggestionsBuilder.
package com.mojang.brigadier.suggestion;
import java.util.*;
import java.util.concurrent.CompletableFuture;
public class SuggestionsBuilder {
    private final String typed;
    private final List<String> result = new ArrayList<>();
    public SuggestionsBuilder(String typed) { this.typed = typed; }
    public SuggestionsBuilder suggest(String text) { if (text.startsWith(typed)) result.add(text); return this; }
    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(new Suggestions(result)); }
}
