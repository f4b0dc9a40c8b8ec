// Stand-in for brigadier's StringArgumentType.
package com.mojang.brigadier.arguments;
import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;
public class StringArgumentType {
	/**
	 * Returns a method reference, whereas brigadier returns a StringArgumentType instance.
	 */
	public static ArgumentType<String> word() { return StringReader::readUnquotedString; }
	public static String getString(CommandContext<?> c, String n) { return c.getArgument(n, String.class); }
}
