/*
 * Reactor controller menu: the fuel slot, the player's inventory and ten synced values. The base
 * progress carries fuel in thousandths out of 1000, so the shared bar shows fuel; indices 4 to 9
 * hold the formed flag, problem ordinal, heat in thousandths, seconds to meltdown and the output
 * rate in two halves.
 */
package com.example.tensuramagiculeengineering.menu;

import com.example.tensuramagiculeengineering.block.ReactorControllerBlockEntity;
import com.example.tensuramagiculeengineering.registry.ModMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.neoforged.neoforge.items.SlotItemHandler;

/** The reactor controller's menu: the fuel slot, the player's inventory and the tower's state. */
public class MagiculeReactorMenu extends MagiculeMachineMenu {

    public MagiculeReactorMenu(int containerId, Inventory inv, RegistryFriendlyByteBuf buf) {
        // Client side: ten blank data values, filled as the server syncs.
        this(containerId, inv, (ReactorControllerBlockEntity) inv.player.level().getBlockEntity(buf.readBlockPos()),
                new SimpleContainerData(DATA_COUNT + 6));
    }

    public MagiculeReactorMenu(int containerId, Inventory inv, ReactorControllerBlockEntity be) {
        // A fuel fraction of 0.4567 syncs as 457 of 1000.
        this(containerId, inv, be, data(() -> (int) Math.round(be.getFuelFraction() * 1000), () -> 1000, be::getMagicule,
                () -> be.isFormed() ? 1 : 0, () -> be.getProblem().ordinal(), () -> (int) Math.round(be.getHeat() * 1000),
                be::getSecondsToMeltdown, () -> half(be.getCurrentRate(), 0), () -> half(be.getCurrentRate(), 1)));
    }

    private MagiculeReactorMenu(int containerId, Inventory inv, ReactorControllerBlockEntity be, ContainerData data) {
        super(ModMenus.MAGICULE_REACTOR.get(), containerId, be, data);
        addSlot(new SlotItemHandler(be.getFuel(), 0, 56, 35));
        addPlayerInventory(inv);
    }

    public boolean isFormed() { return data.get(4) != 0; }
    /**
     * The ordinal indexes the enum directly, so server and client share its order.
     */
    public ReactorControllerBlockEntity.Problem getProblem() { return ReactorControllerBlockEntity.Problem.values()[data.get(5)]; }
    /**
     * Heat travels in thousandths: 734 reads back as 0.734.
     */
    public double getHeat() { return data.get(6) / 1000.0; }
    public int getSecondsToMeltdown() { return data.get(7); }
    /**
     * The rate is rebuilt from its halves at 8 and 9.
     */
    public double getRate() { return whole(data, 8); }
}
