// Stand-in for brigadier's ArgumentBuilder, which here is also the command tree's node.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Predicate;
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Command<S> command;
    public Predicate<S> requirement = s -> true;
    protected abstract T getThis();
    public abstract boolean parse(StringReader r, CommandContext<S> c) throws CommandSyntaxException;
    public abstract List<String> suggest(CommandContext<S> c, String typed);
    public T then(ArgumentBuilder<S, ?> a) { children.add(a instanceof LiteralArgumentBuilder ? (int) children.stream().filter(n -> n instanceof LiteralArgumentBuilder).count() : children.size(), a); return getThis(); }
    public T executes(Command<S> c) { command = c; return getThis(); }
    public T requires(Predicate<S> p) { requirement = p; return getThis(); }
}
