/*
 * Adds the Magicule Dynamo block, its item and its block entity type only when Create is
 * installed. The three deferred registers and their entries are built when the class loads, but
 * register attaches them to the mod bus only when Create is loaded, so without Create none of them
 * are registered. Once registered, the block entity is exposed through the MAGICULE capability,
 * which needs DYNAMO_BE to be resolved first, and NeoForge fires the capability event after
 * registries are filled.
 */
package com.example.tensuramagiculeengineering.compat.create;

import com.example.tensuramagiculeengineering.TensuraMagiculeEngineering;
import com.example.tensuramagiculeengineering.registry.ModCapabilities;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Entry point for the optional Create integration. Every Create-dependent piece, including the Magicule
 * Dynamo, lives in {@code compat.create}.
 */
public final class CreateCompat {
    public static final String CREATE = "create";
    /**
     * Computed once, when the class is first touched, so the result is fixed for the session and
     * every caller sees the same answer.
     */
    public static final boolean LOADED = ModList.get().isLoaded(CREATE);

    private static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("tensura_magicule_engineering");
    private static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("tensura_magicule_engineering");
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "tensura_magicule_engineering");

    /**
     * Every state for which MagiculeDynamoBlock.isLower returns true gives no light, and all other
     * states glow at level 7; noOcclusion keeps the block from hiding neighbouring faces.
     */
    public static final DeferredBlock<MagiculeDynamoBlock> MAGICULE_DYNAMO =
            BLOCKS.register("magicule_dynamo", () -> new MagiculeDynamoBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.METAL)
                    .sound(SoundType.METAL)
                    .strength(3.0F, 8.0F)
                    .requiresCorrectToolForDrops()
                    .noOcclusion()
                    .lightLevel(s -> MagiculeDynamoBlock.isLower(s) ? 0 : 7)));

    public static final DeferredItem<BlockItem> MAGICULE_DYNAMO_ITEM =
            ITEMS.registerSimpleBlockItem("magicule_dynamo", MAGICULE_DYNAMO);

    /**
     * The type is tied to the single MAGICULE_DYNAMO block, so only that block may host this
     * entity; MAGICULE_DYNAMO.get() runs inside the supplier, after the block registry is filled.
     */
    public static final Supplier<BlockEntityType<MagiculeDynamoBlockEntity>> DYNAMO_BE =
            BLOCK_ENTITIES.register("magicule_dynamo",
                    () -> BlockEntityType.Builder.of(MagiculeDynamoBlockEntity::new, MAGICULE_DYNAMO.get()).build(null));

    private CreateCompat() { }

    /**
     * Registers this optional integration with the mod bus <em>only if Create is loaded</em>; otherwise it
     * logs that the Magicule Dynamo is disabled and registers nothing.
     */
    public static void register(IEventBus modEventBus) {
        if (!LOADED) {
            TensuraMagiculeEngineering.LOGGER.info("[TensuraMagiculeEngineering] Create is not installed; the Magicule Dynamo is disabled.");
            return;
        }
        // All three registers must join the bus, since a block without its item or block entity
        // type leaves the dynamo only half registered.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
        modEventBus.addListener(CreateCompat::registerCapabilities);
    }

    private static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The block entity itself serves as the MAGICULE handler for every side, including a null
        // side.
        event.registerBlockEntity(ModCapabilities.MAGICULE, DYNAMO_BE.get(), (be, side) -> be);
    }
}
