// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
	protected final T menu;
	protected final Component playerInventoryTitle = Component.literal("Inventory");
	protected int imageWidth = 176, imageHeight = 166, leftPos, topPos, inventoryLabelX = 8, inventoryLabelY = 72;
	public AbstractContainerScreen(T m, Inventory inv, Component t) { super(t); menu = m; }
	/**
	 * Centres on a fixed 427 by 240 window, where Minecraft uses the screen's actual width and
	 * height.
	 */
	protected void init() { leftPos = (427 - imageWidth) / 2; topPos = (240 - imageHeight) / 2; }
	public void render(GuiGraphics g, int x, int y, float pt) { renderBg(g, pt, x, y); super.render(g, x, y, pt); renderLabels(g, x, y); }
	protected abstract void renderBg(GuiGraphics g, float pt, int x, int y);
	protected void renderLabels(GuiGraphics g, int x, int y) { g.drawString(font, title, 8, 6, 4210752, false); g.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 4210752, false); }
	/**
	 * Shows no tooltip in this stub.
	 */
	protected void renderTooltip(GuiGraphics g, int x, int y) {}
}
