/*
 * Boots a full game and checks the mod's setup against the item registry. The config and recipe
 * files must exist. The creative tab must list every item held in a public DeferredItem field of
 * ModItems, plus the Create dynamo item, and nothing else. Every infused item that is not a block
 * item must show foil and have a rarity above common.
 */
package com.example.tensuramagiculeengineering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tensuramagiculeengineering.compat.create.CreateCompat;
import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.example.tensuramagiculeengineering.registry.ModCreativeTabs;
import com.example.tensuramagiculeengineering.registry.ModItems;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.main.StandInGame;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.registries.DeferredItem;

import org.junit.jupiter.api.Test;

/** Booting the game loads the mod: its items are registered, setup writes its files, the tab lists everything. */
class GameBootTest {

    @Test
    void bootRegistersEveryItemWritesTheConfigAndFillsTheCreativeTab() throws Exception {
        StandInGame game = StandInGame.get();
        assertTrue(Files.exists(InfuserConfig.configDir().resolve("config.json")));
        assertTrue(Files.exists(InfuserConfig.configDir().resolve("recipes.json")));
        // The dynamo item is declared outside ModItems, so it is added by hand.
        Set<Item> items = new HashSet<>(Set.of(CreateCompat.MAGICULE_DYNAMO_ITEM.get()));
        // Any DeferredItem field is counted, so a new item field is expected in the tab with no
        // change here.
        for (Field field : ModItems.class.getFields()) {
            if (field.get(null) instanceof DeferredItem<?> holder) items.add(BuiltInRegistries.ITEM.get(holder.getId()));
        }
        CreativeModeTab tab = ModCreativeTabs.MAIN.get();
        // The tab's display items are filled only once its contents are built.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true, game.level().registryAccess()));
        // The exact count catches duplicates, which the set comparison below would hide.
        assertEquals(24, tab.getDisplayItems().size());
        assertEquals(items, new HashSet<>(tab.getDisplayItems().stream().map(ItemStack::getItem).toList()));
        for (ItemStack stack : tab.getDisplayItems()) {
            // Only non-block items whose id path starts with infused_ are checked.
            if (stack.getItem() instanceof BlockItem || !BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath().startsWith("infused_")) continue;
            assertTrue(stack.hasFoil() && stack.getRarity() != Rarity.COMMON, stack::toString);
        }
    }
}
