/*
 * Reactor controller screen: draws its own labels instead of the base ones, showing why the tower
 * is not formed or, once formed, its buffer, output rate with heat as a percentage, and either
 * fuel left or a meltdown countdown.
 */
package com.example.tensuramagiculeengineering.client;

import com.example.tensuramagiculeengineering.menu.MagiculeReactorMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/** The reactor controller's screen: formed or what stops it, the buffer, output, heat, fuel and any meltdown. */
public class MagiculeReactorScreen extends MagiculeMachineScreen<MagiculeReactorMenu> {

    public MagiculeReactorScreen(MagiculeReactorMenu menu, Inventory inv, Component title) { super(menu, inv, title); }

    @Override
    protected void renderLabels(GuiGraphics gui, int mouseX, int mouseY) {
        gui.drawString(font, title, 8, 6, 0x404040, false);
        gui.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0x404040, false);
        if (!menu.isFormed()) {
            text(gui, 18, "message.tensura_magicule_engineering.reactor.unformed");
            text(gui, 62, menu.getProblem().translationKey());
            // Returning here skips the buffer, output and fuel lines while unformed.
            return;
        }
        text(gui, 18, "gui.tensura_magicule_engineering.buffer", format(menu.magicule()), format(menu.capacity()));
        text(gui, 26, "jade.tensura_magicule_engineering.reactor_output", format(menu.getRate()), Math.round(menu.getHeat() * 100));
        int meltdown = menu.getSecondsToMeltdown();
        // A negative countdown means no meltdown is pending; progress holds fuel in thousandths,
        // so 456 shows as 45.
        text(gui, 62, meltdown < 0 ? "gui.tensura_magicule_engineering.reactor.fuel" : "jade.tensura_magicule_engineering.reactor_meltdown",
                meltdown < 0 ? menu.progress() / 10 : meltdown);
    }
}
