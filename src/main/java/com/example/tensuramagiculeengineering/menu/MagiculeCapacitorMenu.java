package com.example.tensuramagiculeengineering.menu;

import com.example.tensuramagiculeengineering.block.MagiculeCapacitorPortBlockEntity;
import com.example.tensuramagiculeengineering.registry.ModMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;

/** A capacitor port's menu: the structure's store and the port's mode, with button 0 to switch it. */
public class MagiculeCapacitorMenu extends AbstractContainerMenu {
    private static final int DATA = 7;

    private final MagiculeCapacitorPortBlockEntity port;
    private final ContainerData data;

    public MagiculeCapacitorMenu(int containerId, Inventory inv, RegistryFriendlyByteBuf buf) {
        this(containerId, (MagiculeCapacitorPortBlockEntity) inv.player.level().getBlockEntity(buf.readBlockPos()),
                new SimpleContainerData(DATA));
    }

    public MagiculeCapacitorMenu(int containerId, Inventory inv, MagiculeCapacitorPortBlockEntity port) {
        this(containerId, port, new ContainerData() {
            @Override
            public int get(int index) {
                return switch (index) {
                    case 0 -> port.getMode().ordinal();
                    case 1 -> port.isFormed() ? 1 : 0;
                    case 2 -> port.getCells();
                    case 3, 4 -> half(port.getMagicule(), index - 3);
                    default -> half(port.getCapacity(), index - 5);
                };
            }

            @Override public void set(int index, int value) { }
            @Override public int getCount() { return DATA; }
        });
    }

    private MagiculeCapacitorMenu(int containerId, MagiculeCapacitorPortBlockEntity port, ContainerData data) {
        super(ModMenus.MAGICULE_CAPACITOR.get(), containerId);
        this.port = port;
        this.data = data;
        addDataSlots(data);
    }

    /** A data slot carries 16 bits to the client, so an amount travels as two halves. */
    static int half(double amount, int which) {
        int whole = (int) Math.min(amount, Integer.MAX_VALUE);
        return which == 0 ? whole & 0xFFFF : whole >>> 16;
    }

    static double whole(ContainerData data, int first) {
        return (data.get(first) & 0xFFFF) | (data.get(first + 1) & 0xFFFF) << 16;
    }

    public MagiculeCapacitorPortBlockEntity.Mode getMode() {
        return MagiculeCapacitorPortBlockEntity.Mode.values()[data.get(0) & 1];
    }

    public boolean isFormed() {
        return data.get(1) != 0;
    }

    public int getCells() {
        return data.get(2);
    }

    public double getStored() {
        return whole(data, 3);
    }

    public double getCapacity() {
        return whole(data, 5);
    }

    /** Button 0 switches the port between intake and extrude. */
    @Override
    public boolean clickMenuButton(Player player, int id) {
        if (id != 0) return false;
        port.toggleMode();
        return true;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(port, player);
    }
}
