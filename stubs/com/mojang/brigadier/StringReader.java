// Stand-in for brigadier's StringReader.
package com.mojang.brigadier;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
public class StringReader {
    private final String s;
    private int cursor;
    public StringReader(String s) { this.s = s; }
    public int getCursor() { return cursor; }
    public void setCursor(int c) { cursor = c; }
    public boolean canRead() { return cursor < s.length(); }
    public char peek() { return s.charAt(cursor); }
    public void skip() { cursor++; }
    public String getRemaining() { return s.substring(cursor); }
    public String readUntilSpace() { int c = cursor; while (canRead() && peek() != ' ') cursor++; return s.substring(c, cursor); }
    public String readUnquotedString() { int c = cursor; while (canRead() && (Character.isLetterOrDigit(peek()) || "_-.+".indexOf(peek()) >= 0)) cursor++; return s.substring(c, cursor); }
    public String readString() throws CommandSyntaxException {
        if (!canRead() || peek() != '"') return readUnquotedString();
        int end = s.indexOf('"', cursor + 1);
        if (end < 0) throw error("Unclosed quoted string");
        String r = s.substring(cursor + 1, end);
        cursor = end + 1;
        return r;
    }
    public int readInt() throws CommandSyntaxException { String n = number("integer"); try { return Integer.parseInt(n); } catch (NumberFormatException e) { cursor -= n.length(); throw error("Invalid integer '" + n + "'"); } }
    public double readDouble() throws CommandSyntaxException { String n = number("double"); try { return Double.parseDouble(n); } catch (NumberFormatException e) { cursor -= n.length(); throw error("Invalid double '" + n + "'"); } }
    private String number(String kind) throws CommandSyntaxException { int c = cursor; while (canRead() && "0123456789.-".indexOf(peek()) >= 0) cursor++; if (c == cursor) throw error("Expected " + kind); return s.substring(c, cursor); }
    public CommandSyntaxException error(String message) { return new CommandSyntaxException(message, s, cursor); }
}
