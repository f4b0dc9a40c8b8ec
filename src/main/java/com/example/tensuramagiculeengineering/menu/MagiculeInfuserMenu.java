/*
 * Infuser menu: input and output slots over the block entity's item handler, then the player's
 * inventory, with the output closed to the player's items.
 */
package com.example.tensuramagiculeengineering.menu;

import com.example.tensuramagiculeengineering.block.MagiculeInfuserBlockEntity;
import com.example.tensuramagiculeengineering.registry.ModMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.SlotItemHandler;

/** The Magicule Infuser's menu: input slot, output slot, the player's inventory. */
public class MagiculeInfuserMenu extends MagiculeMachineMenu {

    public MagiculeInfuserMenu(int containerId, Inventory inv, RegistryFriendlyByteBuf buf) {
        this(containerId, inv, (MagiculeInfuserBlockEntity) inv.player.level().getBlockEntity(buf.readBlockPos()),
                new SimpleContainerData(DATA_COUNT));
    }

    public MagiculeInfuserMenu(int containerId, Inventory inv, MagiculeInfuserBlockEntity be, ContainerData data) {
        super(ModMenus.MAGICULE_INFUSER.get(), containerId, be, data);
        // The input must be menu slot 0, the only target of a shift-click from the player's
        // inventory.
        addSlot(new SlotItemHandler(be.getItems(), MagiculeInfuserBlockEntity.INPUT, 56, 35));
        addSlot(new SlotItemHandler(be.getItems(), MagiculeInfuserBlockEntity.OUTPUT, 116, 35) {
            // Refusing placement makes the output take-only for the player.
            @Override public boolean mayPlace(ItemStack stack) { return false; }
        });
        addPlayerInventory(inv);
    }
}
