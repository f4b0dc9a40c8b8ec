// Stand-in for Minecraft 1.21.1's MutableComponent: literal or translated text (%s, %1$s) with siblings.
package net.minecraft.network.chat;
import java.util.*;
import java.util.function.UnaryOperator;
import java.util.regex.*;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
public class MutableComponent implements Component {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");
    private final String text, key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;
    MutableComponent(String text, String key, Object... args) { this.text = text; this.key = key; this.args = args; }
    private String contents() {
        if (key == null) return text;
        String fmt = Language.getInstance().getOrDefault(key), out = "";
        Matcher m = ARG.matcher(fmt);
        int next = 0, end = 0;
        while (m.find()) {
            int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : m.group(2).equals("%") ? -2 : next++;
            if (i >= args.length || i == -1) return fmt;
            out += fmt.substring(end, m.start()) + (i == -2 ? "%" : args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]));
            end = m.end();
        }
        return out + fmt.substring(end);
    }
    public String getString() { StringBuilder sb = new StringBuilder(contents()); siblings.forEach(s -> sb.append(s.getString())); return sb.toString(); }
    public MutableComponent copy() { MutableComponent c = new MutableComponent(text, key, args); c.style = style; c.siblings.addAll(siblings); return c; }
    public MutableComponent setStyle(Style s) { style = s; return this; }
    public MutableComponent append(Component c) { siblings.add(c); return this; }
    public MutableComponent append(String s) { return append(Component.literal(s)); }
    public MutableComponent withStyle(UnaryOperator<Style> op) { return setStyle(op.apply(style)); }
    public MutableComponent withStyle(Style s) { return setStyle(s); }
    public MutableComponent withStyle(ChatFormatting... fs) { for (ChatFormatting f : fs) style = style.applyFormat(f); return this; }
    public String toString() { return getString(); }
}
