/*
 * Capacitor menu without slots: it syncs the port's mode, formed flag, stored amount, cell count
 * and capacity, and turns button 0 into a mode switch on the server. The two base progress values
 * carry the mode and formed flag instead.
 */
package com.example.tensuramagiculeengineering.menu;

import com.example.tensuramagiculeengineering.block.MagiculeCapacitorPortBlockEntity;
import com.example.tensuramagiculeengineering.registry.ModMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.SimpleContainerData;

/** A capacitor port's menu; button 0 switches the port's mode. */
public class MagiculeCapacitorMenu extends MagiculeMachineMenu {

    public MagiculeCapacitorMenu(int containerId, Inventory inv, RegistryFriendlyByteBuf buf) {
        // Client side: seven blank data values, filled as the server syncs.
        super(ModMenus.MAGICULE_CAPACITOR.get(), containerId, inv.player.level().getBlockEntity(buf.readBlockPos()),
                new SimpleContainerData(DATA_COUNT + 3));
    }

    public MagiculeCapacitorMenu(int containerId, Inventory inv, MagiculeCapacitorPortBlockEntity port) {
        super(ModMenus.MAGICULE_CAPACITOR.get(), containerId, port, data(() -> port.getMode().ordinal(), () -> port.isFormed() ? 1 : 0,
                port::getMagicule, port::getCells, () -> half(port.getCapacity(), 0), () -> half(port.getCapacity(), 1)));
    }

    /**
     * Masking with 1 keeps the index at 0 or 1.
     */
    public MagiculeCapacitorPortBlockEntity.Mode getMode() { return MagiculeCapacitorPortBlockEntity.Mode.values()[data.get(0) & 1]; }
    public boolean isFormed() { return data.get(1) != 0; }
    public int getCells() { return data.get(4); }
    /**
     * Capacity is rebuilt from the synced halves at 5 and 6, not read from the block entity.
     */
    @Override public double capacity() { return whole(data, 5); }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        // Other ids are ignored and reported as not handled.
        if (id == 0) ((MagiculeCapacitorPortBlockEntity) blockEntity).toggleMode();
        return id == 0;
    }
}
