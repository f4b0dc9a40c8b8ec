/*
 * Declares every block of the mod on one deferred register, each entry a supplier that builds its
 * block only when the block registry event fires. All entries start from machine(), so they share
 * metal map colour and metal sound. Conduits, the restoration pod and both glass blocks add
 * noOcclusion so faces behind them are not culled. The holders stay unbound until
 * register(eventBus) has attached the register to the mod bus and that event has run.
 */
package com.example.tensuramagiculeengineering.registry;

import com.example.tensuramagiculeengineering.TensuraMagiculeEngineering;
import com.example.tensuramagiculeengineering.block.CapacitorFill;
import com.example.tensuramagiculeengineering.block.MagiculeBarrierBlock;
import com.example.tensuramagiculeengineering.block.MagiculeCapacitorPortBlock;
import com.example.tensuramagiculeengineering.block.MagiculeConduitBlock;
import com.example.tensuramagiculeengineering.block.MagiculeExtractorBlock;
import com.example.tensuramagiculeengineering.block.MagiculeInfuserBlock;
import com.example.tensuramagiculeengineering.block.ReactorControllerBlock;
import com.example.tensuramagiculeengineering.block.RestorationPodBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    /**
     * Entries are namespaced by the mod id, so the name "magicule_infuser" becomes
     * magicule_infuser under the mod's namespace.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(TensuraMagiculeEngineering.MODID);

    public static final DeferredBlock<MagiculeInfuserBlock> MAGICULE_INFUSER = BLOCKS.register("magicule_infuser",
            () -> new MagiculeInfuserBlock(machine()));
    public static final DeferredBlock<MagiculeBarrierBlock> MAGICULE_BARRIER = BLOCKS.register("magicule_barrier",
            () -> new MagiculeBarrierBlock(machine()));
    /**
     * Both extractors share MagiculeExtractorBlock and differ only in the constructor flag, false
     * here and true for the infused one.
     */
    public static final DeferredBlock<MagiculeExtractorBlock> MAGICULE_EXTRACTOR = BLOCKS.register("magicule_extractor",
            () -> new MagiculeExtractorBlock(machine(), false));
    public static final DeferredBlock<MagiculeExtractorBlock> INFUSED_MAGICULE_EXTRACTOR = BLOCKS.register("infused_magicule_extractor",
            () -> new MagiculeExtractorBlock(machine(), true));
    /**
     * The two conduits likewise share one class, told apart by the flag: false for the magicule
     * conduit, true for the magisteel one.
     */
    public static final DeferredBlock<MagiculeConduitBlock> MAGICULE_CONDUIT = BLOCKS.register("magicule_conduit",
            () -> new MagiculeConduitBlock(machine().noOcclusion(), false));
    public static final DeferredBlock<MagiculeConduitBlock> MAGISTEEL_CONDUIT = BLOCKS.register("magisteel_conduit",
            () -> new MagiculeConduitBlock(machine().noOcclusion(), true));
    public static final DeferredBlock<RestorationPodBlock> RESTORATION_POD = BLOCKS.register("restoration_pod",
            () -> new RestorationPodBlock(machine().noOcclusion()));

    /**
     * Casing and glass are bare Block instances; of the capacitor blocks, only the cell and the
     * port have classes of their own.
     */
    public static final DeferredBlock<Block> MAGICULE_CAPACITOR_CASING = BLOCKS.register("magicule_capacitor_casing",
            () -> new Block(machine()));
    public static final DeferredBlock<CapacitorFill> MAGICULE_CAPACITOR_CELL = BLOCKS.register("magicule_capacitor_cell",
            () -> new CapacitorFill(machine()));
    public static final DeferredBlock<Block> MAGICULE_CAPACITOR_GLASS = BLOCKS.register("magicule_capacitor_glass",
            () -> new Block(machine().noOcclusion()));
    public static final DeferredBlock<MagiculeCapacitorPortBlock> MAGICULE_CAPACITOR_PORT = BLOCKS.register("magicule_capacitor_port",
            () -> new MagiculeCapacitorPortBlock(machine()));

    /**
     * The reactor casing, glass, coil and port are bare Block instances with no block entity,
     * which is why the port's magicule access is registered per block in ModCapabilities.
     */
    public static final DeferredBlock<Block> REACTOR_CASING = BLOCKS.register("reactor_casing",
            () -> new Block(machine()));
    public static final DeferredBlock<Block> REACTOR_GLASS = BLOCKS.register("reactor_glass",
            () -> new Block(machine().noOcclusion()));
    public static final DeferredBlock<Block> RESONANCE_COIL = BLOCKS.register("resonance_coil",
            () -> new Block(machine()));
    public static final DeferredBlock<Block> REACTOR_PORT = BLOCKS.register("reactor_port",
            () -> new Block(machine()));
    public static final DeferredBlock<ReactorControllerBlock> REACTOR_CONTROLLER = BLOCKS.register("reactor_controller",
            () -> new ReactorControllerBlock(machine()));

    private ModBlocks() {
    }

    /**
     * Returns a new Properties each call, so the noOcclusion chained onto one entry never leaks
     * into another; strength(3, 8) sets destroy time 3 and explosion resistance 8.
     */
    private static BlockBehaviour.Properties machine() {
        return BlockBehaviour.Properties.of().mapColor(MapColor.METAL).sound(SoundType.METAL).strength(3.0F, 8.0F);
    }

    /**
     * Attaches the register to the given bus; it has to run before the block registry event, or no
     * entry here is created.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
