// Stand-in for Jade's ITooltip.
package snownee.jade.api;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import snownee.jade.api.ui.IElement;
public interface ITooltip {
    void add(IElement element);
    default void add(Component text) { add((g, x, y, maxX, maxY) -> g.drawString(Minecraft.getInstance().font, text, (int) x, (int) y, -1)); }
}
