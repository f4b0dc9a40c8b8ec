// Stand-in for Jade's ProgressStyle.
package snownee.jade.api.ui;
public abstract class ProgressStyle {
	public abstract ProgressStyle color(int c, int c2);
	public abstract ProgressStyle textColor(int c);
	public abstract void render(net.minecraft.client.gui.GuiGraphics g, float x, float y, float w, float h, float p, net.minecraft.network.chat.Component t);
}
