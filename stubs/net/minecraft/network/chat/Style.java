// Stand-in for Minecraft 1.21.1's Style.
package net.minecraft.network.chat;
import net.minecraft.ChatFormatting;
public final class Style {
    public static final Style EMPTY = new Style(null);
    private final Integer color;
    private Style(Integer color) { this.color = color; }
    public Style withColor(int rgb) { return new Style(rgb); }
    public Style withColor(ChatFormatting f) { return f.isColor() ? withColor(f.getColor()) : this; }
    public Style applyFormat(ChatFormatting f) { return f == ChatFormatting.RESET ? EMPTY : withColor(f); }
}
