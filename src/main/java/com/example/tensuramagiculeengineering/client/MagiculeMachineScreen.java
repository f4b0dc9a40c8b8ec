/*
 * Shared screen for the machine menus: a grey panel, a frame behind each menu slot, a buffer bar
 * and a progress bar, and both values as text. Subclasses reuse bar, text and format to lay out
 * their own readings. Every number comes from the menu's synced data.
 */
package com.example.tensuramagiculeengineering.client;

import com.example.tensuramagiculeengineering.menu.MagiculeMachineMenu;

import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/** The machine screens: slots, a buffer bar and a progress bar, with both as text. */
public class MagiculeMachineScreen<M extends MagiculeMachineMenu> extends AbstractContainerScreen<M> {

    public MagiculeMachineScreen(M menu, Inventory inv, Component title) { super(menu, inv, title); }

    @Override
    protected void renderBg(GuiGraphics gui, float partialTick, int mouseX, int mouseY) {
        gui.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFFC6C6C6);
        // Each frame is 18 pixels square, one pixel outside the slot's 16-pixel item area.
        for (Slot s : menu.slots) gui.fill(leftPos + s.x - 1, topPos + s.y - 1, leftPos + s.x + 17, topPos + s.y + 17, 0xFF8B8B8B);
        bar(gui, 8, 56, 160, menu.magicule() / menu.capacity());
        // The cast makes a zero maximum give NaN or infinity, drawing an empty or full bar,
        // instead of throwing on integer division.
        bar(gui, 79, 41, 24, (double) menu.progress() / menu.maxProgress());
    }

    /** A bar at (x, y), {@code w} wide, filled by {@code f}. */
    protected void bar(GuiGraphics gui, int x, int y, int w, double f) {
        gui.fill(leftPos + x, topPos + y, leftPos + x + w, topPos + y + 4, 0xFF0C1116);
        // The fill is clamped at full; w 160 and f 0.25 give 40 pixels.
        gui.fill(leftPos + x, topPos + y, leftPos + x + (int) (w * Math.min(1.0, f)), topPos + y + 4, 0xFF4FC3F7);
    }

    @Override
    protected void renderLabels(GuiGraphics gui, int mouseX, int mouseY) {
        super.renderLabels(gui, mouseX, mouseY);
        text(gui, 18, "gui.tensura_magicule_engineering.buffer", format(menu.magicule()), format(menu.capacity()));
        text(gui, 62, "gui.tensura_magicule_engineering.progress", menu.progress(), menu.maxProgress());
    }

    protected void text(GuiGraphics gui, int y, String key, Object... args) {
        gui.drawString(font, Component.translatable(key, args), 8, y, 0x404040, false);
    }

    @Override
    public void render(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        super.render(gui, mouseX, mouseY, partialTick);
        // Tooltips are drawn after everything else so they sit over the panel.
        renderTooltip(gui, mouseX, mouseY);
    }

    /**
     * Rounds, then groups thousands under a fixed locale: 12345.6 becomes "12,346".
     */
    static String format(double value) { return String.format(Locale.ROOT, "%,d", Math.round(value)); }
}
