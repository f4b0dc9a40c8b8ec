/*
 * Registers the two drill multiblocks described by DrillSpec with Immersive Engineering when it is
 * installed, and adds text diagnostics and a helper that lays a template into the world. register
 * fills each Variant in two passes. The first pass builds its MultiblockRegistration, whose
 * structure supplier reads the Variant's structure field lazily. The second pass builds and
 * registers the template multiblocks, and then the builder callbacks queued in PENDING run. The
 * Variant objects are shared mutable state: diagnose, testTrigger, place and templateSize read
 * what register stored, and their registration and structure stay null when Immersive Engineering
 * is absent.
 */
package com.example.tensuramagiculeengineering.compat.ie;

import blusunrize.immersiveengineering.api.IEProperties;
import blusunrize.immersiveengineering.api.multiblocks.MultiblockHandler;
import blusunrize.immersiveengineering.api.multiblocks.TemplateMultiblock;
import blusunrize.immersiveengineering.api.multiblocks.blocks.MultiblockRegistration;
import blusunrize.immersiveengineering.api.multiblocks.blocks.registry.MultiblockBlockEntityMaster;
import blusunrize.immersiveengineering.api.utils.DirectionUtils;
import blusunrize.immersiveengineering.common.blocks.multiblocks.IETemplateMultiblock;

import com.example.tensuramagiculeengineering.TensuraMagiculeEngineering;
import com.example.tensuramagiculeengineering.world.DrillReserves;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Immersive Engineering integration: registers the Magicule Drill multiblocks when IE is loaded,
 * and offers diagnostics and placement helpers for them.
 */
public final class IECompat {
    public static final String IE = "immersiveengineering";

    /**
     * Evaluated once, when the class initialises; register checks it before building any
     * registrations.
     */
    public static final boolean LOADED = ModList.get().isLoaded(IE);

    private static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("tensura_magicule_engineering");
    private static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("tensura_magicule_engineering");
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "tensura_magicule_engineering");

    /** Callbacks from the registration builders, run once the structures are registered. */
    private static final List<Consumer<IEventBus>> PENDING = new ArrayList<>();

    /** One drill: its spec, its registration and its template structure. */
    public static final class Variant {
        public final DrillSpec spec;
        /**
         * Package-private and assigned only by register, so both fields stay null until it runs,
         * and for good when Immersive Engineering is missing.
         */
        MultiblockRegistration<MagiculeDrillState> registration;
        TemplateMultiblock structure;

        Variant(DrillSpec spec) {
            this.spec = spec;
        }

        public MultiblockRegistration<MagiculeDrillState> registration() {
            return registration;
        }

        public TemplateMultiblock structure() {
            return structure;
        }

        /**
         * Built from the spec name, so SMALL gives tensura_magicule_engineering:magicule_drill;
         * diagnose compares it against each registered multiblock's unique name.
         */
        public ResourceLocation id() {
            return ResourceLocation.fromNamespaceAndPath("tensura_magicule_engineering", spec.name());
        }
    }

    /**
     * Kept private; other code reaches them through VARIANTS, byName, drill() and deepDrill().
     */
    private static final Variant SMALL = new Variant(DrillSpec.SMALL);
    private static final Variant DEEP = new Variant(DrillSpec.DEEP);

    public static final List<Variant> VARIANTS = List.of(SMALL, DEEP);

    private IECompat() {}

    /**
     * Returns null until register has run, and always when Immersive Engineering is absent.
     */
    public static MultiblockRegistration<MagiculeDrillState> drill() {
        return SMALL.registration;
    }

    public static MultiblockRegistration<MagiculeDrillState> deepDrill() {
        return DEEP.registration;
    }

    /** Registers the drills on the mod event bus; does nothing but log when IE is absent. */
    public static void register(IEventBus modEventBus) {
        // Returning here leaves every Variant with null registration and structure, which diagnose
        // reports as MISSING and templateSize as 0.
        if (!LOADED) {
            TensuraMagiculeEngineering.LOGGER.info(
                    "[TensuraMagiculeEngineering] Immersive Engineering is not installed; "
                            + "the Magicule Drills are disabled.");
            return;
        }

        for (Variant variant : VARIANTS) {
            // The structure supplier captures the variant and reads its field only when called, so
            // it can be handed over now although the field is assigned only in the loop below.
            // build receives PENDING::add, so the builder's callbacks are queued rather than run.
            variant.registration = MultiblockRegistration.builder(
                            new MagiculeDrillLogic(variant.spec), variant.id())
                    .structure(() -> variant.structure)
                    .defaultBEs(BLOCK_ENTITIES)
                    .defaultBlock(BLOCKS, ITEMS, BlockBehaviour.Properties.of()
                            .mapColor(MapColor.METAL)
                            .sound(SoundType.METAL)
                            .strength(4.0f, 12.0f)
                            .requiresCorrectToolForDrops()
                            .noOcclusion())
                    .build(PENDING::add);
        }

        // The deferred registers must be attached to the bus so the blocks, items and block
        // entities declared by the builders are actually registered during the registry events.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);

        // This must follow the first loop, because buildStructure passes variant.registration into
        // the template multiblock.
        for (Variant variant : VARIANTS) {
            variant.structure = buildStructure(variant);
            MultiblockHandler.registerMultiblock(variant.structure);
        }

        // Runs the queued callbacks only after every structure has been built and registered with
        // the multiblock handler.
        PENDING.forEach(consumer -> consumer.accept(modEventBus));
    }

    private static TemplateMultiblock buildStructure(Variant variant) {
        DrillSpec spec = variant.spec;
        // The template path is derived from the spec name, for example
        // tensura_magicule_engineering:multiblocks/magicule_drill. The master offset is passed for
        // two constructor arguments.
        return new IETemplateMultiblock(
                ResourceLocation.fromNamespaceAndPath("tensura_magicule_engineering",
                        "multiblocks/" + spec.name()),
                spec.master(), spec.master(), spec.size(),
                variant.registration) {
            @Override
            public float getManualScale() {
                // 12 for the small drill and 20 for the deep drill.
                return spec.manualScale();
            }
        };
    }

    /** Reports, per drill, whether it is registered with IE and whether its template loads. */
    public static List<String> diagnose(Level level) {
        List<String> lines = new ArrayList<>();
        for (Variant variant : VARIANTS) {
            lines.add("== " + variant.spec.name() + " ==");

            // Counts as registered if either the unique name matches the variant id or the very
            // same structure object is in the handler's list.
            boolean known = MultiblockHandler.getMultiblocks().stream()
                    .anyMatch(mb -> variant.id().equals(mb.getUniqueName()) || mb == variant.structure);
            lines.add("  Registered with IE: " + known);
            lines.add("  Block registered: " + (variant.registration != null));

            // A null structure means register never got past its early return, so there is no
            // template to inspect.
            if (variant.structure == null) {
                lines.add("  Structure object: MISSING");
                continue;
            }

            // Does the .nbt actually exist at this path, and did it parse?
            lines.add("  Template: " + variant.structure.getTemplateLocation());
            // Errors are turned into a report line so one broken template does not stop the report
            // for the other variant.
            try {
                List<StructureTemplate.StructureBlockInfo> blocks = variant.structure.getStructure(level);
                Vec3i size = variant.structure.getSize(level);
                lines.add("  Template loaded: " + blocks.size() + " blocks, size "
                        + size.getX() + "x" + size.getY() + "x" + size.getZ());
                if (blocks.isEmpty()) {
                    lines.add("  EMPTY. The .nbt was not found at that path, or failed to parse.");
                }
            } catch (Exception e) {
                lines.add("  Template FAILED to load: " + e);
            }

            BlockPos master = variant.spec.master();
            // These are template coordinates, not world ones, for example 2,0,2 for the small
            // drill.
            lines.add("  Hammer the Redstone Engineering Block at "
                    + master.getX() + "," + master.getY() + "," + master.getZ() + " of the shape.");
        }
        return lines;
    }

    /**
     * Reports the ore left under the chunk, the block at {@code pos}, its drill state if it is a
     * drill master, and whether each drill structure accepts it as a trigger from every face.
     */
    public static List<String> testTrigger(ServerLevel level, BlockPos pos) {
        List<String> lines = new ArrayList<>();

        ChunkPos chunk = new ChunkPos(pos);
        // The chunk is derived from the queried block, so the reserve count is for the chunk
        // containing pos.
        lines.add("Magic ore left under chunk " + chunk.x + ", " + chunk.z + ": "
                + DrillReserves.get(level).remainingIn(level, chunk));

        BlockState state = level.getBlockState(pos);
        lines.add("Block at " + pos.getX() + " " + pos.getY() + " " + pos.getZ() + ": "
                + BuiltInRegistries.BLOCK.getKey(state.getBlock()));

        BlockEntity be = level.getBlockEntity(pos);
        // Both checks must pass: the block entity must be a multiblock master, and its helper
        // state must be a MagiculeDrillState.
        if (be instanceof MultiblockBlockEntityMaster<?> master
                && master.getHelper().getState() instanceof MagiculeDrillState drill) {
            lines.add("This IS the master. Its own chunk: " + chunk.x + ", " + chunk.z);
            lines.add("  remaining=" + drill.remaining + "  exhausted=" + drill.exhausted
                    + "  running=" + drill.running);
            lines.add("  readout should be "
                    + (drill.exhausted ? "AMBER and pulsing" : "steady GREEN"));
            if (state.hasProperty(IEProperties.FACING_HORIZONTAL)) {
                lines.add("  it is on this block's "
                        + state.getValue(IEProperties.FACING_HORIZONTAL).getName() + " face.");
            }
        } else {
            lines.add("Not a drill master. Run this on the block you hammered to see its state.");
        }

        for (Variant variant : VARIANTS) {
            lines.add("== " + variant.spec.name() + " ==");
            lines.add("  In IE's multiblock list: "
                    + MultiblockHandler.getMultiblocks().contains(variant.structure));

            // Each of the four horizontal faces gets its own try, so an exception from one face is
            // reported without hiding the results for the others.
            for (Direction face : Direction.Plane.HORIZONTAL) {
                try {
                    lines.add("  isBlockTrigger from " + face + ": "
                            + variant.structure.isBlockTrigger(state, face, level));
                } catch (Exception e) {
                    lines.add("  " + face + ": threw " + e);
                }
            }
        }
        return lines;
    }

    /**
     * Linear search over VARIANTS; an unknown name gives null, which callers have to check.
     */
    public static Variant byName(String name) {
        for (Variant variant : VARIANTS) {
            if (variant.spec.name().equals(name)) return variant;
        }
        return null;
    }

    /**
     * Lay a multiblock's template down at {@code origin}, rotated from north to {@code facing},
     * and return where its master cell landed.
     */
    public static BlockPos place(Variant variant, ServerLevel level, BlockPos origin, Direction facing) {
        // Rotation needed to turn the north-facing template toward the requested facing.
        Rotation rotation = DirectionUtils.getRotationBetweenFacings(Direction.NORTH, facing);

        // Rotation can push the shape into negative x/z; shift it back so it starts at the origin.
        List<StructureTemplate.StructureBlockInfo> blocks = variant.structure.getStructure(level);
        // Starting the minimums at 0 means the shift is never negative, so an unrotated template
        // is placed as is. For example, under a 180 degree turn a cell at (4,y,2) becomes
        // (-4,y,-2), so minX is -4, minZ is -2 and the shift is (4,0,2).
        int minX = 0;
        int minZ = 0;
        for (StructureTemplate.StructureBlockInfo info : blocks) {
            BlockPos at = info.pos().rotate(rotation);
            minX = Math.min(minX, at.getX());
            minZ = Math.min(minZ, at.getZ());
        }
        BlockPos shift = new BlockPos(-minX, 0, -minZ);

        for (StructureTemplate.StructureBlockInfo info : blocks) {
            BlockPos at = origin.offset(info.pos().rotate(rotation)).offset(shift);
            // The block state is rotated with its position, so directional properties match the
            // new facing; UPDATE_ALL notifies neighbours and clients.
            level.setBlock(at, info.state().rotate(rotation), Block.UPDATE_ALL);
        }
        // The master offset goes through the same rotation and shift as the placed cells. With the
        // 180 degree example above, the small drill's master (2,0,2) becomes (-2,0,-2), then
        // (2,0,0) from origin.
        return origin.offset(variant.spec.master().rotate(rotation)).offset(shift);
    }

    /** How many blocks this variant's template holds. */
    public static int templateSize(Variant variant, Level level) {
        // Gives 0 instead of failing when the structure was never built.
        return variant.structure == null ? 0 : variant.structure.getStructure(level).size();
    }
}
