/*
 * Infuser screen; it adds nothing to the shared machine screen, which draws both slots, buffer and
 * progress.
 */
package com.example.tensuramagiculeengineering.client;

import com.example.tensuramagiculeengineering.menu.MagiculeInfuserMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class MagiculeInfuserScreen extends MagiculeMachineScreen<MagiculeInfuserMenu> {

    public MagiculeInfuserScreen(MagiculeInfuserMenu menu, Inventory inv, Component title) { super(menu, inv, title); }
}
