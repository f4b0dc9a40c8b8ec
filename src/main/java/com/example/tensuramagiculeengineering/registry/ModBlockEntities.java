/*
 * Registers this mod's block entity types under its mod id through a NeoForge deferred register.
 * Each entry pairs a block entity constructor with the blocks allowed to carry that type, and the
 * returned supplier hands out the registered type once registration has run. Nothing exists until
 * register attaches the deferred register to the mod event bus; the builders run during the
 * registry event, so ModBlocks entries are looked up then, after blocks are registered, not when
 * this class loads.
 */
package com.example.tensuramagiculeengineering.registry;

import com.example.tensuramagiculeengineering.TensuraMagiculeEngineering;
import com.example.tensuramagiculeengineering.block.MagiculeBarrierBlockEntity;
import com.example.tensuramagiculeengineering.block.MagiculeCapacitorPortBlockEntity;
import com.example.tensuramagiculeengineering.block.MagiculeConduitBlockEntity;
import com.example.tensuramagiculeengineering.block.MagiculeExtractorBlockEntity;
import com.example.tensuramagiculeengineering.block.MagiculeInfuserBlockEntity;
import com.example.tensuramagiculeengineering.block.ReactorControllerBlockEntity;
import com.example.tensuramagiculeengineering.block.RestorationPodBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, TensuraMagiculeEngineering.MODID);

    /**
     * The infuser type is valid only on the infuser block; build(null) passes no data-fixer type.
     */
    public static final Supplier<BlockEntityType<MagiculeInfuserBlockEntity>> MAGICULE_INFUSER = BLOCK_ENTITIES.register("magicule_infuser",
            () -> BlockEntityType.Builder.of(MagiculeInfuserBlockEntity::new, ModBlocks.MAGICULE_INFUSER.get()).build(null));
    /**
     * Both extractor grades share this one type, so either block carries the same block entity
     * class.
     */
    public static final Supplier<BlockEntityType<MagiculeExtractorBlockEntity>> MAGICULE_EXTRACTOR = BLOCK_ENTITIES.register("magicule_extractor",
            () -> BlockEntityType.Builder.of(MagiculeExtractorBlockEntity::new,
                    ModBlocks.MAGICULE_EXTRACTOR.get(), ModBlocks.INFUSED_MAGICULE_EXTRACTOR.get()).build(null));
    /**
     * The plain and magisteel conduits likewise share a single type.
     */
    public static final Supplier<BlockEntityType<MagiculeConduitBlockEntity>> MAGICULE_CONDUIT = BLOCK_ENTITIES.register("magicule_conduit",
            () -> BlockEntityType.Builder.of(MagiculeConduitBlockEntity::new,
                    ModBlocks.MAGICULE_CONDUIT.get(), ModBlocks.MAGISTEEL_CONDUIT.get()).build(null));
    public static final Supplier<BlockEntityType<MagiculeBarrierBlockEntity>> MAGICULE_BARRIER = BLOCK_ENTITIES.register("magicule_barrier",
            () -> BlockEntityType.Builder.of(MagiculeBarrierBlockEntity::new, ModBlocks.MAGICULE_BARRIER.get()).build(null));
    public static final Supplier<BlockEntityType<RestorationPodBlockEntity>> RESTORATION_POD = BLOCK_ENTITIES.register("restoration_pod",
            () -> BlockEntityType.Builder.of(RestorationPodBlockEntity::new, ModBlocks.RESTORATION_POD.get()).build(null));
    public static final Supplier<BlockEntityType<MagiculeCapacitorPortBlockEntity>> MAGICULE_CAPACITOR_PORT = BLOCK_ENTITIES.register("magicule_capacitor_port",
            () -> BlockEntityType.Builder.of(MagiculeCapacitorPortBlockEntity::new, ModBlocks.MAGICULE_CAPACITOR_PORT.get()).build(null));
    public static final Supplier<BlockEntityType<ReactorControllerBlockEntity>> REACTOR_CONTROLLER = BLOCK_ENTITIES.register("reactor_controller",
            () -> BlockEntityType.Builder.of(ReactorControllerBlockEntity::new, ModBlocks.REACTOR_CONTROLLER.get()).build(null));

    /**
     * Holds only static registrations, so it is never instantiated.
     */
    private ModBlockEntities() {
    }

    /**
     * Call once with the mod event bus during startup so the types are created in the registry
     * event.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
