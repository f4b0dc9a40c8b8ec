// Stand-in for brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import java.util.List;
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    public final String literal;
    private LiteralArgumentBuilder(String literal) { this.literal = literal; }
    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
    protected LiteralArgumentBuilder<S> getThis() { return this; }
    public boolean parse(StringReader r, CommandContext<S> c) { return r.readUntilSpace().equals(literal); }
    public List<String> suggest(CommandContext<S> c, String typed) { return literal.startsWith(typed) ? List.of(literal) : List.of(); }
}
