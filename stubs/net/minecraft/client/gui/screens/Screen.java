// Stand-in for Minecraft 1.21.1's Screen.
package net.minecraft.client.gui.screens;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;
public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width, height;
    public final List<Button> renderables = new ArrayList<>();
    protected Screen(Component title) { this.title = title; }
    public final void init(Minecraft mc, int w, int h) { minecraft = mc; font = mc.font; width = w; height = h; renderables.clear(); init(); }
    protected void init() {}
    protected <T extends Button> T addRenderableWidget(T widget) { renderables.add(widget); return widget; }
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) { renderBackground(g, mouseX, mouseY, partialTick); renderables.forEach(b -> b.render(g, mouseX, mouseY, partialTick)); }
    public void renderBackground(GuiGraphics g, int mouseX, int mouseY, float partialTick) {}
    public void removed() {}
}
