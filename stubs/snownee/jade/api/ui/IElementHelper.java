// Stand-in for Jade's IElementHelper.
package snownee.jade.api.ui;
public interface IElementHelper {
	IElement progress(float p, net.minecraft.network.chat.Component t, ProgressStyle s, BoxStyle b, boolean d);
	/**
	 * Ignores the box style, which Jade draws around the bar.
	 */
	static IElementHelper get() { return (p, t, s, b, d) -> (g, x, y, mx, my) -> s.render(g, x, y, mx - x, my - y, p, t); }
}
