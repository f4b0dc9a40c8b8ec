// Stand-in for brigadier's DoubleArgumentType.
package com.mojang.brigadier.arguments;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
public record DoubleArgumentType(double min) implements ArgumentType<Double> {
    public static DoubleArgumentType doubleArg(double min) { return new DoubleArgumentType(min); }
    public static double getDouble(CommandContext<?> c, String name) { return c.getArgument(name, Double.class); }
    public Double parse(StringReader r) throws CommandSyntaxException {
        int c = r.getCursor(); double v = r.readDouble();
        if (v < min) { r.setCursor(c); throw r.error("Double must not be less than " + min + ", found " + v); }
        return v;
    }
}
