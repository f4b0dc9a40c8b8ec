// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
public class GuiGraphics {
	/**
	 * Prints non-empty text to standard output instead of drawing it; fill and blit draw nothing.
	 */
	public void drawString(Font f, Component c, int x, int y, int color, boolean shadow) { if (!c.getString().isEmpty()) System.out.println(c.getString()); }
	public void drawString(Font f, Component c, int x, int y, int color) { drawString(f, c, x, y, color, true); }
	public void fill(int x, int y, int x2, int y2, int color) {}
	public void blit(ResourceLocation t, int x, int y, int w, int h, float u, float v, int uw, int vh, int tw, int th) {}
}
