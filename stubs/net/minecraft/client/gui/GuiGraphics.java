// Stand-in for Minecraft 1.21.1's GuiGraphics: draws nothing, prints the text it is given.
package net.minecraft.client.gui;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
public class GuiGraphics {
    public int drawString(Font f, String s, int x, int y, int color, boolean shadow) { if (!s.isEmpty()) System.out.println(s); return x + f.width(s); }
    public int drawString(Font f, Component c, int x, int y, int color) { return drawString(f, c.getString(), x, y, color, true); }
    public int drawString(Font f, Component c, int x, int y, int color, boolean shadow) { return drawString(f, c.getString(), x, y, color, shadow); }
    public void fill(int x0, int y0, int x1, int y1, int color) {}
    public void blit(ResourceLocation tex, int x, int y, int w, int h, float u, float v, int uw, int vh, int tw, int th) {}
}
