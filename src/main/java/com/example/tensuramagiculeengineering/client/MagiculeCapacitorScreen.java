package com.example.tensuramagiculeengineering.client;

import com.example.tensuramagiculeengineering.block.MagiculeCapacitorPortBlockEntity;
import com.example.tensuramagiculeengineering.menu.MagiculeCapacitorMenu;

import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/** The capacitor port's screen: the store, the structure, the port's mode and the button that switches it. */
public class MagiculeCapacitorScreen extends AbstractContainerScreen<MagiculeCapacitorMenu> {

    public MagiculeCapacitorScreen(MagiculeCapacitorMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        imageWidth = 176;
        imageHeight = 92;
    }

    @Override
    protected void init() {
        super.init();
        addRenderableWidget(Button.builder(Component.translatable("gui.tensura_magicule_engineering.capacitor.toggle"), button -> {
            MachineSounds.toggle(menu.getMode() != MagiculeCapacitorPortBlockEntity.Mode.INTAKE);
            minecraft.gameMode.handleInventoryButtonClick(menu.containerId, 0);
        }).bounds(leftPos + 8, topPos + 64, 160, 20).build());
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFF1E1B2E);
        double capacity = menu.getCapacity();
        int filled = capacity > 0 ? (int) (160 * Math.min(1.0, menu.getStored() / capacity)) : 0;
        graphics.fill(leftPos + 8, topPos + 18, leftPos + 168, topPos + 26, 0xFF0C1116);
        graphics.fill(leftPos + 8, topPos + 18, leftPos + 8 + filled, topPos + 26, 0xFF7FE9FF);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(font, title, 8, 6, 0xFFFFFF, false);
        graphics.drawString(font, Component.translatable("jade.tensura_magicule_engineering.capacitor_mode",
                Component.translatable(menu.getMode().translationKey())), 8, 44, 0xFFFFFF, false);
        if (!menu.isFormed()) {
            graphics.drawString(font, Component.translatable("message.tensura_magicule_engineering.capacitor.unformed"), 8, 30, 0xFF8080, false);
            return;
        }
        graphics.drawString(font, Component.translatable("jade.tensura_magicule_engineering.bar",
                format(menu.getStored()), format(menu.getCapacity())), 8, 30, 0xFFFFFF, false);
        graphics.drawString(font, Component.translatable("gui.tensura_magicule_engineering.capacitor.cells", menu.getCells()),
                8, 54, 0xAAAAAA, false);
    }

    static String format(double value) {
        return String.format(Locale.ROOT, "%,d", Math.round(value));
    }
}
