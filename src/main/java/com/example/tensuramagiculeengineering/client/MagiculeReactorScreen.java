package com.example.tensuramagiculeengineering.client;

import com.example.tensuramagiculeengineering.menu.MagiculeReactorMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/** The reactor controller's screen: formed or what stops it, the buffer, output, heat, fuel and any meltdown. */
public class MagiculeReactorScreen extends AbstractContainerScreen<MagiculeReactorMenu> {

    public MagiculeReactorScreen(MagiculeReactorMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        imageWidth = 176;
        imageHeight = 166;
        inventoryLabelY = imageHeight - 94;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        renderTooltip(graphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFF2A1A14);
        graphics.fill(leftPos + 79, topPos + 53, leftPos + 97, topPos + 71, 0xFF0C1116);
        int heat = (int) (52 * menu.getHeat());
        graphics.fill(leftPos + 160, topPos + 70 - heat, leftPos + 168, topPos + 70, 0xFFFF7A2A);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(font, title, 8, 6, 0xFFFFFF, false);
        graphics.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0xAAAAAA, false);
        if (!menu.isFormed()) {
            graphics.drawString(font, Component.translatable("message.tensura_magicule_engineering.reactor.unformed"), 8, 16, 0xFF8080, false);
            graphics.drawString(font, Component.translatable(menu.getProblem().translationKey()), 8, 25, 0xFF8080, false);
            return;
        }
        graphics.drawString(font, Component.translatable("jade.tensura_magicule_engineering.bar",
                MagiculeCapacitorScreen.format(menu.magicule()), MagiculeCapacitorScreen.format(menu.capacity())), 8, 16, 0xFFFFFF, false);
        graphics.drawString(font, Component.translatable("jade.tensura_magicule_engineering.reactor_output",
                MagiculeCapacitorScreen.format(menu.getRate()), Math.round(menu.getHeat() * 100)), 8, 25, 0xFFFFFF, false);
        graphics.drawString(font, Component.translatable("gui.tensura_magicule_engineering.reactor.fuel",
                menu.progress() / 10), 8, 34, 0xAAAAAA, false);
        if (menu.getSecondsToMeltdown() >= 0) {
            graphics.drawString(font, Component.translatable("jade.tensura_magicule_engineering.reactor_meltdown",
                    menu.getSecondsToMeltdown()), 8, 43, 0xFF4040, false);
        }
    }
}
