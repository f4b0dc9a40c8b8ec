// Stand-in for brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
public record IntegerArgumentType(int min) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer() { return integer(Integer.MIN_VALUE); }
    public static IntegerArgumentType integer(int min) { return new IntegerArgumentType(min); }
    public static int getInteger(CommandContext<?> c, String name) { return c.getArgument(name, Integer.class); }
    public Integer parse(StringReader r) throws CommandSyntaxException {
        int c = r.getCursor(), v = r.readInt();
        if (v < min) { r.setCursor(c); throw r.error("Integer must not be less than " + min + ", found " + v); }
        return v;
    }
}
