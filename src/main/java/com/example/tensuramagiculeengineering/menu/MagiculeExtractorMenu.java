/*
 * Extractor menu: one input slot over the block entity's item handler, then the player's 36 slots.
 * The server passes its live data; the client's starts blank and follows sync.
 */
package com.example.tensuramagiculeengineering.menu;

import com.example.tensuramagiculeengineering.block.MagiculeExtractorBlockEntity;
import com.example.tensuramagiculeengineering.registry.ModMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.neoforged.neoforge.items.SlotItemHandler;

/** The Magicule Extractor's menu (both grades): input slot and the player's inventory. */
public class MagiculeExtractorMenu extends MagiculeMachineMenu {

    public MagiculeExtractorMenu(int containerId, Inventory inv, RegistryFriendlyByteBuf buf) {
        // Client side: the block entity at the sent position is cast, so it must be an extractor.
        this(containerId, inv, (MagiculeExtractorBlockEntity) inv.player.level().getBlockEntity(buf.readBlockPos()),
                new SimpleContainerData(DATA_COUNT));
    }

    public MagiculeExtractorMenu(int containerId, Inventory inv, MagiculeExtractorBlockEntity be, ContainerData data) {
        super(ModMenus.MAGICULE_EXTRACTOR.get(), containerId, be, data);
        // Added before the player's slots, as shift-click sends player stacks to menu index 0.
        addSlot(new SlotItemHandler(be.getItems(), 0, 56, 35));
        addPlayerInventory(inv);
    }
}
