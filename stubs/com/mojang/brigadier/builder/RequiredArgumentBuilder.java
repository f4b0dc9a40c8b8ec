// Stand-in for brigadier's RequiredArgumentBuilder.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import java.util.List;
public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<T> type;
    private SuggestionProvider<S> suggestions;
    private RequiredArgumentBuilder(String name, ArgumentType<T> type) { this.name = name; this.type = type; }
    public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) { return new RequiredArgumentBuilder<>(name, type); }
    public RequiredArgumentBuilder<S, T> suggests(SuggestionProvider<S> p) { suggestions = p; return this; }
    protected RequiredArgumentBuilder<S, T> getThis() { return this; }
    public boolean parse(StringReader r, CommandContext<S> c) throws CommandSyntaxException { c.arguments.put(name, type.parse(r)); return true; }
    public List<String> suggest(CommandContext<S> c, String typed) {
        try { return suggestions == null ? List.of() : suggestions.getSuggestions(c, new SuggestionsBuilder(typed)).join().getList(); } catch (Exception e) { return List.of(); }
    }
}
