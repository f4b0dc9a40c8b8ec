/*
 * Registers the mod's items under its namespace through one deferred item register. Block items
 * are paired one-to-one with entries from ModBlocks, alongside plain crafting items and two
 * resurrection bracelets. The infused items share properties built by infused, which creates a
 * fresh object on each call so chained changes such as stacksTo stay with one item. The holders
 * declared here are read elsewhere, for example by the creative tab, and resolve only after
 * register has attached ITEMS to an event bus.
 */
package com.example.tensuramagiculeengineering.registry;

import com.example.tensuramagiculeengineering.item.ResurrectionBraceletItem;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    /**
     * Must stay above all entries: the static initialisers below call ITEMS in textual order, and
     * a later declaration would leave it null when they run.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("tensura_magicule_engineering");

    /**
     * Block items take the ModBlocks holder rather than a block, so the block is looked up only
     * when the item is built at registration; each item's id is the first argument.
     */
    public static final DeferredItem<BlockItem> MAGICULE_INFUSER = ITEMS.registerSimpleBlockItem("magicule_infuser", ModBlocks.MAGICULE_INFUSER);
    public static final DeferredItem<BlockItem> MAGICULE_BARRIER = ITEMS.registerSimpleBlockItem("magicule_barrier", ModBlocks.MAGICULE_BARRIER);
    public static final DeferredItem<BlockItem> MAGICULE_EXTRACTOR = ITEMS.registerSimpleBlockItem("magicule_extractor", ModBlocks.MAGICULE_EXTRACTOR);
    public static final DeferredItem<BlockItem> INFUSED_MAGICULE_EXTRACTOR = ITEMS.registerSimpleBlockItem("infused_magicule_extractor", ModBlocks.INFUSED_MAGICULE_EXTRACTOR);
    public static final DeferredItem<BlockItem> MAGICULE_CONDUIT = ITEMS.registerSimpleBlockItem("magicule_conduit", ModBlocks.MAGICULE_CONDUIT);
    public static final DeferredItem<BlockItem> MAGISTEEL_CONDUIT = ITEMS.registerSimpleBlockItem("magisteel_conduit", ModBlocks.MAGISTEEL_CONDUIT);
    public static final DeferredItem<BlockItem> RESTORATION_POD = ITEMS.registerSimpleBlockItem("restoration_pod", ModBlocks.RESTORATION_POD);
    public static final DeferredItem<BlockItem> MAGICULE_CAPACITOR_CASING = ITEMS.registerSimpleBlockItem("magicule_capacitor_casing", ModBlocks.MAGICULE_CAPACITOR_CASING);
    public static final DeferredItem<BlockItem> MAGICULE_CAPACITOR_CELL = ITEMS.registerSimpleBlockItem("magicule_capacitor_cell", ModBlocks.MAGICULE_CAPACITOR_CELL);
    public static final DeferredItem<BlockItem> MAGICULE_CAPACITOR_GLASS = ITEMS.registerSimpleBlockItem("magicule_capacitor_glass", ModBlocks.MAGICULE_CAPACITOR_GLASS);
    public static final DeferredItem<BlockItem> MAGICULE_CAPACITOR_PORT = ITEMS.registerSimpleBlockItem("magicule_capacitor_port", ModBlocks.MAGICULE_CAPACITOR_PORT);
    public static final DeferredItem<BlockItem> REACTOR_CASING = ITEMS.registerSimpleBlockItem("reactor_casing", ModBlocks.REACTOR_CASING);
    public static final DeferredItem<BlockItem> REACTOR_GLASS = ITEMS.registerSimpleBlockItem("reactor_glass", ModBlocks.REACTOR_GLASS);
    public static final DeferredItem<BlockItem> RESONANCE_COIL = ITEMS.registerSimpleBlockItem("resonance_coil", ModBlocks.RESONANCE_COIL);
    public static final DeferredItem<BlockItem> REACTOR_PORT = ITEMS.registerSimpleBlockItem("reactor_port", ModBlocks.REACTOR_PORT);
    public static final DeferredItem<BlockItem> REACTOR_CONTROLLER = ITEMS.registerSimpleBlockItem("reactor_controller", ModBlocks.REACTOR_CONTROLLER);

    /**
     * Rarity rises with crystal quality: low is UNCOMMON, medium RARE, high EPIC. All five items
     * in this group also get the forced glint from infused.
     */
    public static final DeferredItem<Item> INFUSED_LOW_QUALITY_MAGIC_CRYSTAL = ITEMS.registerSimpleItem("infused_low_quality_magic_crystal", infused(Rarity.UNCOMMON));
    public static final DeferredItem<Item> INFUSED_MEDIUM_QUALITY_MAGIC_CRYSTAL = ITEMS.registerSimpleItem("infused_medium_quality_magic_crystal", infused(Rarity.RARE));
    public static final DeferredItem<Item> INFUSED_HIGH_QUALITY_MAGIC_CRYSTAL = ITEMS.registerSimpleItem("infused_high_quality_magic_crystal", infused(Rarity.EPIC));
    public static final DeferredItem<Item> INFUSED_STEEL_INGOT = ITEMS.registerSimpleItem("infused_steel_ingot", infused(Rarity.RARE));
    public static final DeferredItem<Item> INFUSED_PRECISION_MECHANISM = ITEMS.registerSimpleItem("infused_precision_mechanism", infused(Rarity.EPIC));

    /**
     * registerItem passes the given properties to the factory, so the plain bracelet stacks to 1
     * with RARE rarity and no glint, and is built with the constructor flag false.
     */
    public static final DeferredItem<ResurrectionBraceletItem> RESURRECTION_BRACELET = ITEMS.registerItem(
            "resurrection_bracelet",
            properties -> new ResurrectionBraceletItem(properties, false),
            new Item.Properties().stacksTo(1).rarity(Rarity.RARE));

    /**
     * Same class as the plain bracelet but with flag true, EPIC rarity and the glint; stacksTo(1)
     * is chained on the fresh Properties that infused returns, so it does not spread to other
     * items.
     */
    public static final DeferredItem<ResurrectionBraceletItem> INFUSED_RESURRECTION_BRACELET = ITEMS.registerItem(
            "infused_resurrection_bracelet",
            properties -> new ResurrectionBraceletItem(properties, true),
            infused(Rarity.EPIC).stacksTo(1));

    private ModItems() {
    }

    /** Properties for infused items: the given rarity plus a forced enchantment glint. */
    private static Item.Properties infused(Rarity rarity) {
        // A new Properties per call matters because its builder methods change the object in place
        // and return it.
        return new Item.Properties().rarity(rarity).component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
    }

    public static void register(IEventBus eventBus) {
        // The DeferredItem fields stay unbound until this attaches ITEMS to the bus and the item
        // registry fires.
        ITEMS.register(eventBus);
    }
}
