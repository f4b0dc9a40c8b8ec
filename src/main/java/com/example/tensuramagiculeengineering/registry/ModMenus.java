/*
 * Declares the mod's four menu types in one deferred register under the mod id. Each type is made
 * with NeoForge's IMenuTypeExtension.create, whose factory also takes the extra buffer the server
 * writes when it opens the menu, so each menu's constructor can be built from that data on the
 * client. The Supplier fields resolve only after register has attached the deferred register to
 * the mod event bus and registration has run.
 */
package com.example.tensuramagiculeengineering.registry;

import com.example.tensuramagiculeengineering.TensuraMagiculeEngineering;
import com.example.tensuramagiculeengineering.menu.MagiculeCapacitorMenu;
import com.example.tensuramagiculeengineering.menu.MagiculeExtractorMenu;
import com.example.tensuramagiculeengineering.menu.MagiculeInfuserMenu;
import com.example.tensuramagiculeengineering.menu.MagiculeReactorMenu;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, TensuraMagiculeEngineering.MODID);

    /**
     * The string given to each register call becomes the menu's registry path under the mod id;
     * changing one changes the id that both sides look the type up by.
     */
    public static final Supplier<MenuType<MagiculeInfuserMenu>> MAGICULE_INFUSER =
            MENUS.register("magicule_infuser", () -> IMenuTypeExtension.create(MagiculeInfuserMenu::new));
    public static final Supplier<MenuType<MagiculeExtractorMenu>> MAGICULE_EXTRACTOR =
            MENUS.register("magicule_extractor", () -> IMenuTypeExtension.create(MagiculeExtractorMenu::new));
    public static final Supplier<MenuType<MagiculeCapacitorMenu>> MAGICULE_CAPACITOR =
            MENUS.register("magicule_capacitor", () -> IMenuTypeExtension.create(MagiculeCapacitorMenu::new));
    public static final Supplier<MenuType<MagiculeReactorMenu>> MAGICULE_REACTOR =
            MENUS.register("magicule_reactor", () -> IMenuTypeExtension.create(MagiculeReactorMenu::new));

    private ModMenus() {
    }

    /**
     * Call this once with the mod event bus while the mod is being constructed; until registration
     * runs, reading any of the fields above fails.
     */
    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
