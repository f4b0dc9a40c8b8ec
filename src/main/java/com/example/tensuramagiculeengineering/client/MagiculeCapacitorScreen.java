/*
 * Shows a capacitor port's stored amount against its capacity, its cell count and its mode, with
 * one button that asks the server to switch the mode. The panel is 92 pixels tall and draws a
 * single bar, because the capacitor menu has no slots. The button sends menu button 0, which the
 * menu answers by toggling the port.
 */
package com.example.tensuramagiculeengineering.client;

import com.example.tensuramagiculeengineering.block.MagiculeCapacitorPortBlockEntity;
import com.example.tensuramagiculeengineering.menu.MagiculeCapacitorMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/** The capacitor port's screen: store, structure, mode, and the button that switches the mode. */
public class MagiculeCapacitorScreen extends MagiculeMachineScreen<MagiculeCapacitorMenu> {

    public MagiculeCapacitorScreen(MagiculeCapacitorMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        imageHeight = 92;
    }

    @Override
    protected void init() {
        super.init();
        addRenderableWidget(Button.builder(Component.translatable("gui.tensura_magicule_engineering.capacitor.toggle"), button -> {
            // The sound is chosen from the mode before the switch, since the screen's mode changes
            // only once the server's new value syncs.
            MachineSounds.toggle(menu.getMode() != MagiculeCapacitorPortBlockEntity.Mode.INTAKE);
            minecraft.gameMode.handleInventoryButtonClick(menu.containerId, 0);
        }).bounds(leftPos + 8, topPos + 64, 160, 20).build());
    }

    @Override
    protected void renderBg(GuiGraphics gui, float partialTick, int mouseX, int mouseY) {
        gui.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFFC6C6C6);
        // Replaces the base background entirely, so no slot frames or progress bar appear.
        bar(gui, 8, 20, 160, menu.magicule() / menu.capacity());
    }

    @Override
    protected void renderLabels(GuiGraphics gui, int mouseX, int mouseY) {
        // Super is not called, so no player-inventory label is drawn.
        gui.drawString(font, title, 8, 6, 0x404040, false);
        text(gui, 44, "jade.tensura_magicule_engineering.capacitor_mode", Component.translatable(menu.getMode().translationKey()));
        // Store and cell lines show only while the structure is formed; otherwise one message
        // takes their place.
        if (menu.isFormed()) {
            text(gui, 30, "jade.tensura_magicule_engineering.bar", format(menu.magicule()), format(menu.capacity()));
            text(gui, 54, "gui.tensura_magicule_engineering.capacitor.cells", menu.getCells());
        } else {
            text(gui, 30, "message.tensura_magicule_engineering.capacitor.unformed");
        }
    }
}
