/*
 * Creates the sided magicule block capability and binds it when RegisterCapabilitiesEvent arrives
 * on the mod bus. It is bound to six block entity types and to the reactor port block. Lookups on
 * the machines return the block entity itself, and lookups on a port return whatever
 * ReactorControllerBlockEntity.portStore gives for that position.
 */
package com.example.tensuramagiculeengineering.registry;

import com.example.tensuramagiculeengineering.TensuraMagiculeEngineering;
import com.example.tensuramagiculeengineering.api.MagiculeStore;
import com.example.tensuramagiculeengineering.block.ReactorControllerBlockEntity;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.BlockCapability;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

/**
 * The magicule capability, and its registration for every machine of this mod that holds magicule.
 * Each block entity is its own {@link MagiculeStore}; what a side may take or give is its own rule.
 */
@EventBusSubscriber(modid = TensuraMagiculeEngineering.MODID, bus = EventBusSubscriber.Bus.MOD)
public final class ModCapabilities {

    /**
     * Identified as magicule in the mod's namespace; the Direction context is the side asked
     * about, which no provider below reads.
     */
    public static final BlockCapability<MagiculeStore, Direction> MAGICULE = BlockCapability.createSided(
            ResourceLocation.fromNamespaceAndPath(TensuraMagiculeEngineering.MODID, "magicule"), MagiculeStore.class);

    private ModCapabilities() {
    }

    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Every face, and a lookup with a null side, gets the same object, since the provider
        // never looks at side.
        event.registerBlockEntity(MAGICULE, ModBlockEntities.MAGICULE_INFUSER.get(), (be, side) -> be);
        event.registerBlockEntity(MAGICULE, ModBlockEntities.MAGICULE_EXTRACTOR.get(), (be, side) -> be);
        event.registerBlockEntity(MAGICULE, ModBlockEntities.MAGICULE_CONDUIT.get(), (be, side) -> be);
        event.registerBlockEntity(MAGICULE, ModBlockEntities.MAGICULE_BARRIER.get(), (be, side) -> be);
        event.registerBlockEntity(MAGICULE, ModBlockEntities.RESTORATION_POD.get(), (be, side) -> be);
        event.registerBlockEntity(MAGICULE, ModBlockEntities.MAGICULE_CAPACITOR_PORT.get(), (be, side) -> be);
        // Registered by block rather than block entity because the port is a plain Block; each
        // lookup calls portStore with the port's level and position.
        event.registerBlock(MAGICULE, (level, pos, state, be, side) -> ReactorControllerBlockEntity.portStore(level, pos),
                ModBlocks.REACTOR_PORT.get());
    }
}
