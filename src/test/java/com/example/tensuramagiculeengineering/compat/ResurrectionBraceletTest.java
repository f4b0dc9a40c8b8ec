package com.example.tensuramagiculeengineering.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.main.StandInGame;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

/** A charged Resurrection Bracelet keeps everything across one death, from the inventory or a Curios slot. */
class ResurrectionBraceletTest {
    private final StandInGame game = StandInGame.get();

    @BeforeEach
    void freshWorld() {
        game.newWorld();
    }

    private String id(ItemStack stack) {
        return stack.isEmpty() ? "" : stack.getCount() + " " + BuiltInRegistries.ITEM.getKey(stack.getItem());
    }

    private String slot(int slot) {
        return id(game.player().getInventory().getItem(slot));
    }

    private String curio() {
        return id(CuriosApi.getCuriosInventory(game.player()).orElseThrow()
                .getStacksHandler("bracelet").orElseThrow().getStacks().getStackInSlot(0));
    }

    private int drops() {
        List<String> out = game.run("/kill @e[type=item]");
        return out.toString().contains("No entity") ? 0 : Integer.parseInt(out.toString().replaceAll("\\D", ""));
    }

    @Test
    void fromTheInventory() {
        game.run("/give @s tensura_magicule_engineering:infused_resurrection_bracelet");
        game.run("/give @s minecraft:diamond 5");
        game.run("/kill @s");
        assertEquals(0, drops());
        game.run("respawn");
        assertEquals("1 tensura_magicule_engineering:resurrection_bracelet", slot(0));
        assertEquals("5 minecraft:diamond", slot(1));

        game.run("/kill @s");
        assertEquals(2, drops());
        game.run("respawn");
        assertEquals("", slot(0));
    }

    @Test
    void fromACuriosSlot() {
        game.run("/give @s tensura_magicule_engineering:infused_resurrection_bracelet");
        game.run("curios bracelet");
        assertEquals("", slot(0));
        game.run("/give @s minecraft:diamond 5");
        game.run("/kill @s");
        assertEquals(0, drops());
        game.run("respawn");
        assertEquals("1 tensura_magicule_engineering:resurrection_bracelet", curio());
        assertEquals("5 minecraft:diamond", slot(0));

        game.run("/kill @s");
        assertEquals(2, drops());
        game.run("respawn");
        assertEquals("", curio());
    }
}
