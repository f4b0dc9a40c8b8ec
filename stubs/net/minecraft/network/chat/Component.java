// Stand-in for Minecraft 1.21.1's Component.
package net.minecraft.network.chat;
public interface Component {
    String getString();
    MutableComponent copy();
    static MutableComponent literal(String text) { return new MutableComponent(text, null); }
    static MutableComponent empty() { return literal(""); }
    static MutableComponent translatable(String key) { return new MutableComponent(null, key); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key, args); }
}
