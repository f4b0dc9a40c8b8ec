package com.example.tensuramagiculeengineering.client;

import com.example.tensuramagiculeengineering.menu.MagiculeMachineMenu;

import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/** The infuser and extractor screens: slots, a buffer bar and a progress arrow, with both as text. */
public class MagiculeMachineScreen<M extends MagiculeMachineMenu> extends AbstractContainerScreen<M> {
    private static final int ACCENT = 0xFF4FC3F7;

    public MagiculeMachineScreen(M menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    @Override
    protected void renderBg(GuiGraphics gui, float partialTick, int mouseX, int mouseY) {
        int x = leftPos, y = topPos;
        gui.fill(x, y, x + imageWidth, y + imageHeight, 0xFFC6C6C6);
        for (Slot slot : menu.slots) {
            gui.fill(x + slot.x - 1, y + slot.y - 1, x + slot.x + 17, y + slot.y + 17, 0xFF8B8B8B);
        }
        gui.fill(x + 8, y + 56, x + 168, y + 60, 0xFF0C1116);
        gui.fill(x + 8, y + 56, x + 8 + (int) (160 * fraction(menu.magicule(), menu.capacity())), y + 60, ACCENT);
        gui.fill(x + 79, y + 41, x + 79 + (int) (24 * fraction(menu.progress(), menu.maxProgress())), y + 45, ACCENT);
    }

    @Override
    protected void renderLabels(GuiGraphics gui, int mouseX, int mouseY) {
        super.renderLabels(gui, mouseX, mouseY);
        gui.drawString(font, Component.translatable("gui.tensura_magicule_engineering.buffer",
                format(menu.magicule()), format(menu.capacity())), 8, 18, 0x404040, false);
        gui.drawString(font, Component.translatable("gui.tensura_magicule_engineering.progress",
                menu.progress(), menu.maxProgress()), 8, 62, 0x404040, false);
    }

    @Override
    public void render(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        super.render(gui, mouseX, mouseY, partialTick);
        renderTooltip(gui, mouseX, mouseY);
    }

    private static double fraction(double value, double max) {
        return max > 0 ? Math.min(1.0, value / max) : 0.0;
    }

    private static String format(double value) {
        return String.format(Locale.ROOT, "%,d", Math.round(value));
    }
}
