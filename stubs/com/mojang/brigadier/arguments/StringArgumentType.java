// Stand-in for brigadier's StringArgumentType.
package com.mojang.brigadier.arguments;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
public record StringArgumentType(boolean quotable) implements ArgumentType<String> {
    public static StringArgumentType word() { return new StringArgumentType(false); }
    public static StringArgumentType string() { return new StringArgumentType(true); }
    public static String getString(CommandContext<?> c, String name) { return c.getArgument(name, String.class); }
    public String parse(StringReader r) throws CommandSyntaxException { return quotable ? r.readString() : r.readUnquotedString(); }
}
