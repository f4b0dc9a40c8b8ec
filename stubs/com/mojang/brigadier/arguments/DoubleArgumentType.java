// Stand-in for brigadier's DoubleArgumentType.
package com.mojang.brigadier.arguments;
import com.mojang.brigadier.context.*;
public class DoubleArgumentType {
	/**
	 * Returns a plain lambda, whereas brigadier returns a DoubleArgumentType instance.
	 */
	public static ArgumentType<Double> doubleArg(double min) { return r -> r.readNumber("double", Double::valueOf, min); }
	public static double getDouble(CommandContext<?> c, String n) { return c.getArgument(n, Double.class); }
}
