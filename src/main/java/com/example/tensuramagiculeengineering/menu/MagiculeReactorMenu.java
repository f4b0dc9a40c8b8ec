package com.example.tensuramagiculeengineering.menu;

import com.example.tensuramagiculeengineering.block.ReactorControllerBlockEntity;
import com.example.tensuramagiculeengineering.registry.ModMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * The reactor controller's menu: its fuel slot and the player's inventory. Progress is the burning
 * item's worth left, in thousandths; the tower's state travels beside it.
 */
public class MagiculeReactorMenu extends MagiculeMachineMenu {
    private static final int STATE = 6;

    private final ContainerData state;

    public MagiculeReactorMenu(int containerId, Inventory inv, RegistryFriendlyByteBuf buf) {
        this(containerId, inv, (ReactorControllerBlockEntity) inv.player.level().getBlockEntity(buf.readBlockPos()),
                new SimpleContainerData(DATA_COUNT), new SimpleContainerData(STATE));
    }

    public MagiculeReactorMenu(int containerId, Inventory inv, ReactorControllerBlockEntity be) {
        this(containerId, inv, be, data(() -> (int) Math.round(be.getFuelFraction() * 1000), () -> 1000, be::getMagicule),
                new ContainerData() {
                    @Override
                    public int get(int index) {
                        return switch (index) {
                            case 0 -> be.isFormed() ? 1 : 0;
                            case 1 -> be.getProblem().ordinal();
                            case 2 -> (int) Math.round(be.getHeat() * 1000);
                            case 3 -> be.getSecondsToMeltdown();
                            default -> MagiculeCapacitorMenu.half(be.getCurrentRate(), index - 4);
                        };
                    }

                    @Override public void set(int index, int value) { }
                    @Override public int getCount() { return STATE; }
                });
    }

    private MagiculeReactorMenu(int containerId, Inventory inv, ReactorControllerBlockEntity be, ContainerData data, ContainerData state) {
        super(ModMenus.MAGICULE_REACTOR.get(), containerId, be, data);
        this.state = state;
        addDataSlots(state);
        addSlot(new SlotItemHandler(be.getFuel(), 0, 80, 54));
        addPlayerInventory(inv);
    }

    public boolean isFormed() { return state.get(0) != 0; }
    public ReactorControllerBlockEntity.Problem getProblem() { return ReactorControllerBlockEntity.Problem.values()[state.get(1)]; }
    public double getHeat() { return state.get(2) / 1000.0; }
    public int getSecondsToMeltdown() { return state.get(3); }
    public double getRate() { return MagiculeCapacitorMenu.whole(state, 4); }
}
