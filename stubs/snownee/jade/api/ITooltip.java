// Stand-in for Jade's ITooltip.
package snownee.jade.api;
public interface ITooltip {
	void add(snownee.jade.api.ui.IElement e);
	default void add(net.minecraft.network.chat.Component t) { add((g, x, y, w, h) -> g.drawString(net.minecraft.client.Minecraft.getInstance().font, t, (int) x, (int) y, -1)); }
}
