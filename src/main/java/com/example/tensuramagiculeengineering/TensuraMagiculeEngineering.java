/*
 * Serves as the mod's entry point: the constructor hands the mod event bus to each registry holder
 * and to the CreateCompat and IECompat hooks, then subscribes a common-setup listener. That
 * listener queues a fixed sequence that initialises TensuraMagicule, migrates and loads the
 * infuser config, and then reloads the infusion recipes and the extraction table.
 */
package com.example.tensuramagiculeengineering;

import com.example.tensuramagiculeengineering.compat.TensuraMagicule;
import com.example.tensuramagiculeengineering.compat.create.CreateCompat;
import com.example.tensuramagiculeengineering.compat.ie.IECompat;
import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.example.tensuramagiculeengineering.recipe.ExtractionRegistry;
import com.example.tensuramagiculeengineering.recipe.InfusionRecipeManager;
import com.example.tensuramagiculeengineering.registry.ModBlockEntities;
import com.example.tensuramagiculeengineering.registry.ModBlocks;
import com.example.tensuramagiculeengineering.registry.ModCreativeTabs;
import com.example.tensuramagiculeengineering.registry.ModItems;
import com.example.tensuramagiculeengineering.registry.ModMenus;
import com.example.tensuramagiculeengineering.registry.ModSounds;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.slf4j.Logger;

@Mod(TensuraMagiculeEngineering.MODID)
public class TensuraMagiculeEngineering {

    public static final String MODID = "tensura_magicule_engineering";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * NeoForge calls this with the mod's own event bus, so every registration call runs here
     * before any setup event fires.
     */
    public TensuraMagiculeEngineering(IEventBus modEventBus, ModContainer modContainer) {
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenus.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModSounds.register(modEventBus);
        CreateCompat.register(modEventBus);
        IECompat.register(modEventBus);

        // Registered on the mod bus, so commonSetup runs during loading after all the
        // registrations above.
        modEventBus.addListener(this::commonSetup);
        LOGGER.info("Tensura Magicule Engineering loading...");
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers this block to the main thread instead of running it in the parallel
        // setup phase. Keep the order, since the config is migrated and loaded before both reload
        // calls run.
        event.enqueueWork(() -> {
            TensuraMagicule.init();
            InfuserConfig.migrateLegacyDir();
            InfuserConfig.loadOrCreate();
            InfusionRecipeManager.reload();
            ExtractionRegistry.reload();
        });
    }
}
