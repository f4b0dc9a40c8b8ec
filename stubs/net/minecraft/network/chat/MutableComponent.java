// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;
import com.google.gson.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.*;
public class MutableComponent implements Component {
	static final Map<String, String> LANG = new HashMap<>();
	static {
		try (var s = Files.find(Path.of(MutableComponent.class.getResource("/assets").toURI()), 3, (p, a) -> p.endsWith("lang/en_us.json"))) {
			for (Path f : s.toList()) LANG.putAll(new Gson().fromJson(Files.readString(f), Map.class));
		} catch (Exception e) { throw new RuntimeException(e); }
	}
	final String s;
	final Object[] args;
	final List<Component> siblings = new ArrayList<>();
	MutableComponent(String s, Object[] a) { this.s = s; args = a; }
	static String lang(String k) {
		if (LANG.containsKey(k) || !k.matches("\\w+\\.minecraft\\.\\w+")) return LANG.getOrDefault(k, k);
		String n = "";
		// Missing keys get a title-cased name here; Minecraft shows the raw key.
		for (String w : k.split("\\.")[2].split("_")) n += " " + Character.toUpperCase(w.charAt(0)) + w.substring(1);
		return n.substring(1);
	}
	public String getString() {
		String r = s;
		if (args != null) try { r = String.format(r = lang(s), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray()); } catch (IllegalFormatException e) {}
		for (Component c : siblings) r += c.getString();
		return r;
	}
	public MutableComponent append(Component c) { siblings.add(c); return this; }
	/**
	 * Styles are dropped here; Minecraft's components keep them.
	 */
	public MutableComponent withStyle(UnaryOperator<Style> o) { return this; }
	public MutableComponent withStyle(ChatFormatting... f) { return this; }
	public String toString() { return getString(); }
}
