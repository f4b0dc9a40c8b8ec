// Stand-in for brigadier's CommandSyntaxException.
package com.mojang.brigadier.exceptions;
public class CommandSyntaxException extends Exception {
	public final String input;
	public final int cursor;
	/**
	 * Takes a plain message string and exposes input and cursor as public fields; brigadier's
	 * takes an exception type and a Message and offers getInput and getCursor.
	 */
	public CommandSyntaxException(String m, String in, int at) { super(m); input = in; cursor = at; }
}
