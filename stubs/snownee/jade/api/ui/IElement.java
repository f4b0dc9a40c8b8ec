// Stand-in for Jade's IElement.
package snownee.jade.api.ui;
public interface IElement { void render(net.minecraft.client.gui.GuiGraphics g, float x, float y, float maxX, float maxY); }
