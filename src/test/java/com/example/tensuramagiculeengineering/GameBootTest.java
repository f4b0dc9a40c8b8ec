package com.example.tensuramagiculeengineering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tensuramagiculeengineering.compat.create.CreateCompat;
import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.example.tensuramagiculeengineering.registry.ModCreativeTabs;
import com.example.tensuramagiculeengineering.registry.ModItems;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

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

        List<Item> items = new ArrayList<>();
        for (Field field : ModItems.class.getFields()) {
            if (!(field.get(null) instanceof DeferredItem<?> holder)) continue;
            assertEquals(holder.getId(), BuiltInRegistries.ITEM.getKey(holder.get()));
            items.add(holder.get());
        }
        assertEquals(23, items.size());
        items.add(CreateCompat.MAGICULE_DYNAMO_ITEM.get());

        CreativeModeTab tab = ModCreativeTabs.MAIN.get();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true, game.level().registryAccess()));
        List<Item> shown = tab.getDisplayItems().stream().map(ItemStack::getItem).toList();
        assertEquals(items.size(), shown.size());
        assertTrue(shown.containsAll(items));
        for (ItemStack stack : tab.getDisplayItems()) {
            String path = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
            if (!path.startsWith("infused_") || stack.getItem() instanceof BlockItem) continue;
            assertTrue(stack.hasFoil());
            assertTrue(stack.getRarity() != Rarity.COMMON);
        }
    }
}
