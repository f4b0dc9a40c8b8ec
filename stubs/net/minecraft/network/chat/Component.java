// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;
public interface Component {
	String getString();
	static MutableComponent literal(String s) { return new MutableComponent(s, null); }
	static MutableComponent translatable(String k, Object... a) { return new MutableComponent(k, a); }
}
