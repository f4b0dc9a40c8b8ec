// Stand-in for brigadier's StringReader.
package com.mojang.brigadier;
import com.mojang.brigadier.exceptions.*;
import java.util.function.*;
public class StringReader {
	final String s;
	public int cursor;
	public StringReader(String s) { this.s = s; }
	public boolean canRead() { return cursor < s.length(); }
	public char peek() { return s.charAt(cursor); }
	String read(Predicate<Character> p) { int c = cursor; while (canRead() && p.test(peek())) cursor++; return s.substring(c, cursor); }
	public String readUntilSpace() { return read(c -> c != ' '); }
	/**
	 * Character.isLetterOrDigit admits non-ASCII letters and digits too, where brigadier allows
	 * only ASCII letters and digits besides _-.+.
	 */
	public String readUnquotedString() { return read(c -> Character.isLetterOrDigit(c) || "_-.+".indexOf(c) >= 0); }
	public <T extends Comparable<T>> T readNumber(String k, Function<String, T> f, T min) throws CommandSyntaxException {
		int c = cursor;
		var n = read(x -> "0123456789.-".indexOf(x) >= 0);
		T v;
		try { v = f.apply(n); } catch (NumberFormatException e) { cursor = c; throw error("Invalid " + k + " '" + n + "'"); }
		if (v.compareTo(min) < 0) { cursor = c; throw error(k + " must not be less than " + min + ", found " + v); }
		return v;
	}
	public CommandSyntaxException error(String m) { return new CommandSyntaxException(m, s, cursor); }
}
