/*
 * Extractor screen; it adds nothing to the shared machine screen, which draws the input slot,
 * buffer and progress.
 */
package com.example.tensuramagiculeengineering.client;

import com.example.tensuramagiculeengineering.menu.MagiculeExtractorMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class MagiculeExtractorScreen extends MagiculeMachineScreen<MagiculeExtractorMenu> {

    public MagiculeExtractorScreen(MagiculeExtractorMenu menu, Inventory inv, Component title) { super(menu, inv, title); }
}
