// Stand-in for brigadier's SuggestionProvider.
package com.mojang.brigadier.suggestion;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import java.util.concurrent.*;
/**
 * Brigadier's version returns CompletableFuture<Suggestions>, not a future of any type.
 */
public interface SuggestionProvider<S> { CompletableFuture<?> getSuggestions(CommandContext<S> c, SuggestionsBuilder b) throws CommandSyntaxException; }
