// Stand-in for Minecraft's Font.
package net.minecraft.client.gui;
import net.minecraft.network.chat.*;
public class Font {
	public final int lineHeight = 9;
	/**
	 * Every character counts as 6 pixels, unlike Minecraft's per-glyph widths.
	 */
	public int width(Component c) { return c.getString().length() * 6; }
}
