/*
 * Defines the mod's single creative-mode tab through a deferred register. The tab is declared as a
 * static supplier, and its contents are listed in a fixed order inside a lambda. register attaches
 * the deferred register to an event bus, so the tab is created when the creative-tab registry
 * fires. Item holders are read only inside the icon and display lambdas, which run after items
 * have been registered.
 */
package com.example.tensuramagiculeengineering.registry;

import com.example.tensuramagiculeengineering.compat.create.CreateCompat;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {
    /**
     * Declared before MAIN because static fields initialise in textual order; MAIN calls
     * TABS.register during class initialisation and would see a null TABS if this came later.
     */
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "tensura_magicule_engineering");

    public static final Supplier<CreativeModeTab> MAIN = TABS.register("main", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.tensura_magicule_engineering"))
            .icon(() -> new ItemStack(ModItems.MAGICULE_INFUSER.get()))
            .displayItems((parameters, output) -> {
                // Each accept appends in call order, so the order of these lines is the order the
                // items appear in the tab.
                output.accept(ModItems.MAGICULE_INFUSER.get());
                output.accept(ModItems.MAGICULE_EXTRACTOR.get());
                output.accept(ModItems.INFUSED_MAGICULE_EXTRACTOR.get());
                output.accept(ModItems.MAGICULE_CONDUIT.get());
                output.accept(ModItems.MAGISTEEL_CONDUIT.get());
                output.accept(ModItems.MAGICULE_CAPACITOR_CASING.get());
                output.accept(ModItems.MAGICULE_CAPACITOR_CELL.get());
                output.accept(ModItems.MAGICULE_CAPACITOR_GLASS.get());
                output.accept(ModItems.MAGICULE_CAPACITOR_PORT.get());
                output.accept(ModItems.REACTOR_CASING.get());
                output.accept(ModItems.REACTOR_GLASS.get());
                output.accept(ModItems.RESONANCE_COIL.get());
                output.accept(ModItems.REACTOR_PORT.get());
                output.accept(ModItems.REACTOR_CONTROLLER.get());
                // The dynamo is listed only when CreateCompat.LOADED is true, so its holder is
                // never read while that integration flag is false.
                if (CreateCompat.LOADED) output.accept(CreateCompat.MAGICULE_DYNAMO_ITEM.get());
                output.accept(ModItems.MAGICULE_BARRIER.get());
                output.accept(ModItems.RESTORATION_POD.get());
                output.accept(ModItems.INFUSED_LOW_QUALITY_MAGIC_CRYSTAL.get());
                output.accept(ModItems.INFUSED_MEDIUM_QUALITY_MAGIC_CRYSTAL.get());
                output.accept(ModItems.INFUSED_HIGH_QUALITY_MAGIC_CRYSTAL.get());
                output.accept(ModItems.INFUSED_STEEL_INGOT.get());
                output.accept(ModItems.INFUSED_PRECISION_MECHANISM.get());
                output.accept(ModItems.RESURRECTION_BRACELET.get());
                output.accept(ModItems.INFUSED_RESURRECTION_BRACELET.get());
            })
            .build());

    private ModCreativeTabs() {
    }

    public static void register(IEventBus eventBus) {
        // Nothing in TABS, including MAIN, is created until this hands the register to the bus.
        TABS.register(eventBus);
    }
}
