// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
public abstract class Screen {
	protected final Component title;
	protected Minecraft minecraft;
	protected Font font;
	public final List<Button> renderables = new ArrayList<>();
	protected Screen(Component t) { title = t; }
	public void init(Minecraft mc) { minecraft = mc; font = mc.font; init(); }
	protected void init() {}
	protected <T extends Button> T addRenderableWidget(T b) { renderables.add(b); return b; }
	/**
	 * Draws each widget's message at the origin instead of rendering the widgets at their bounds
	 * as Minecraft does.
	 */
	public void render(GuiGraphics g, int x, int y, float pt) { renderables.forEach(b -> g.drawString(font, b.message(), 0, 0, -1)); }
}
