/*
 * Registers the client-only mod-bus handlers that bind the four machine menus to their screens,
 * attach block-entity renderers, add extra models and install tint callbacks for conduits and
 * capacitor cells. Create and IE extras are touched only when the matching LOADED flag is set, so
 * their client classes are skipped when those mods are absent. The class holds no state, and every
 * handler is static and invoked by the event bus.
 */
package com.example.tensuramagiculeengineering.client;

import com.example.tensuramagiculeengineering.TensuraMagiculeEngineering;
import com.example.tensuramagiculeengineering.block.CapacitorFill;
import com.example.tensuramagiculeengineering.compat.create.CreateCompat;
import com.example.tensuramagiculeengineering.compat.create.client.CreateClientCompat;
import com.example.tensuramagiculeengineering.compat.ie.IECompat;
import com.example.tensuramagiculeengineering.compat.ie.client.IEClientCompat;
import com.example.tensuramagiculeengineering.registry.ModBlockEntities;
import com.example.tensuramagiculeengineering.registry.ModBlocks;
import com.example.tensuramagiculeengineering.registry.ModItems;
import com.example.tensuramagiculeengineering.registry.ModMenus;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Mod-bus client events: screens, renderers, models and colour handlers.
 */
@EventBusSubscriber(modid = TensuraMagiculeEngineering.MODID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class ClientModEvents {

    /**
     * Private constructor, because only the static handlers are used.
     */
    private ClientModEvents() {
    }

    @SubscribeEvent
    public static void onRegisterScreens(RegisterMenuScreensEvent event) {
        // Each menu type is paired with the screen class that draws it, so a new menu needs its
        // own line here.
        event.register(ModMenus.MAGICULE_INFUSER.get(), MagiculeInfuserScreen::new);
        event.register(ModMenus.MAGICULE_EXTRACTOR.get(), MagiculeExtractorScreen::new);
        event.register(ModMenus.MAGICULE_CAPACITOR.get(), MagiculeCapacitorScreen::new);
        event.register(ModMenus.MAGICULE_REACTOR.get(), MagiculeReactorScreen::new);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The early return keeps IEClientCompat from being touched when IE is not loaded.
        if (!IECompat.LOADED) {
            return;
        }
        // The manual registration is queued to run on the main thread after the parallel
        // client-setup work, not on the event thread.
        event.enqueueWork(IEClientCompat::registerManual);
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The barrier and capacitor port renderers are always registered, while the compat
        // renderers below follow only when their mods are loaded.
        event.registerBlockEntityRenderer(ModBlockEntities.MAGICULE_BARRIER.get(), MagiculeBarrierRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.MAGICULE_CAPACITOR_PORT.get(), MagiculeCapacitorRenderer::new);
        if (CreateCompat.LOADED) {
            CreateClientCompat.registerRenderers(event);
        }
        if (IECompat.LOADED) {
            IEClientCompat.registerRenderers(event);
        }
    }

    @SubscribeEvent
    public static void onRegisterAdditionalModels(ModelEvent.RegisterAdditional event) {
        // Extra models are registered only for loaded compat mods, so with neither mod present
        // this handler adds nothing.
        if (CreateCompat.LOADED) {
            CreateClientCompat.registerModels(event);
        }
        if (IECompat.LOADED) {
            IEClientCompat.registerModels(event);
        }
    }

    // Tint the conduit models by block state (block colours) or a fixed colour (item colours).

    @SubscribeEvent
    public static void onRegisterBlockColours(RegisterColorHandlersEvent.Block event) {
        // The lambda ignores level, position and tint index, so every tinted layer on both conduit
        // blocks takes one colour derived from the block state alone.
        event.register((state, level, pos, tint) -> ConduitColours.tint(state),
                ModBlocks.MAGICULE_CONDUIT.get(), ModBlocks.MAGISTEEL_CONDUIT.get());
        // Capacitor cells take their colour from CapacitorFill.tint applied to the state, again
        // ignoring level, position and tint index.
        event.register((state, level, pos, tint) -> CapacitorFill.tint(state),
                ModBlocks.MAGICULE_CAPACITOR_CELL.get());
    }

    @SubscribeEvent
    public static void onRegisterItemColours(RegisterColorHandlersEvent.Item event) {
        // Items carry no block state, so both conduit items get the single colour from
        // ConduitColours.itemTint regardless of stack or tint index.
        event.register((stack, tint) -> ConduitColours.itemTint(),
                ModItems.MAGICULE_CONDUIT.get(), ModItems.MAGISTEEL_CONDUIT.get());
    }
}
