// Stand-in for Jade's IElementHelper: a progress element renders through its style.
package snownee.jade.api.ui;
import net.minecraft.network.chat.Component;
public interface IElementHelper {
    IElement progress(float progress, Component text, ProgressStyle style, BoxStyle box, boolean canDecrease);
    static IElementHelper get() { return (p, text, style, box, dec) -> (g, x, y, maxX, maxY) -> style.render(g, x, y, maxX - x, maxY - y, p, text); }
}
