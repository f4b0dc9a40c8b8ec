// Stand-in for Jade's IElement.
package snownee.jade.api.ui;
import net.minecraft.client.gui.GuiGraphics;
public interface IElement { void render(GuiGraphics g, float x, float y, float maxX, float maxY); }
