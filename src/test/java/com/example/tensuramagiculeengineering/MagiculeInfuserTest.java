package com.example.tensuramagiculeengineering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tensuramagiculeengineering.block.MagiculeInfuserBlock;
import com.example.tensuramagiculeengineering.block.MagiculeInfuserBlockEntity;
import com.example.tensuramagiculeengineering.compat.TensuraMagicule;
import com.google.gson.JsonElement;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.junit.jupiter.api.Test;

/** Charging the Magicule Infuser from a player and infusing through its menu. */
class MagiculeInfuserTest extends TempConfigGameTest {

    private MagiculeInfuserBlockEntity placeInfuser() {
        game.run("/setblock 2 64 0 tensura_magicule_engineering:magicule_infuser");
        return blockEntity(2, 64, 0);
    }

    @Test
    void chargingTakesThePlayersMagiculeUntilItRunsOutAndCreativeChargesFree() {
        MagiculeInfuserBlockEntity infuser = placeInfuser();
        game.run("sneak on");
        for (int i = 0; i < 4; i++) game.run("use 2 64 0");
        assertEquals(1000, infuser.getMagicule());
        assertEquals(0, TensuraMagicule.getMagicule(game.player()));
        List<String> out = game.run("use 2 64 0");
        assertTrue(out.toString().contains("Nothing charged"), out::toString);
        assertEquals(1000, infuser.getMagicule());

        game.run("/gamemode creative");
        game.run("use 2 64 0");
        game.run("use 2 64 0");
        assertEquals(1500, infuser.getMagicule());
        assertEquals(0, TensuraMagicule.getMagicule(game.player()));
    }

    @Test
    void infusingRunsTheRecipeTimeSpendsItsMagiculeAndWaitsWithoutEnoughMagicule() throws Exception {
        game.run("/tme reload");
        edit("recipes.json", root -> {
            for (JsonElement r : root.getAsJsonArray("recipes")) {
                if (r.getAsJsonObject().get("id").getAsString().equals("resurrection_bracelet")) {
                    r.getAsJsonObject().addProperty("magicule", 500);
                }
            }
        });
        game.run("/tme reload");
        MagiculeInfuserBlockEntity infuser = placeInfuser();
        BlockPos pos = new BlockPos(2, 64, 0);
        game.run("/give @s dirt");
        game.run("/give @s tensura_magicule_engineering:resurrection_bracelet");
        game.run("hold 2");
        game.run("use 2 64 0");
        ItemStackHandler items = infuser.getItems();
        game.run("click 29");
        assertTrue(items.getStackInSlot(MagiculeInfuserBlockEntity.INPUT).isEmpty());
        game.run("click 30");
        game.run("/tick step 400");
        assertTrue(items.getStackInSlot(MagiculeInfuserBlockEntity.OUTPUT).isEmpty());
        assertFalse(game.level().getBlockState(pos).getValue(MagiculeInfuserBlock.LIT));

        game.run("sneak on");
        game.run("use 2 64 0");
        game.run("use 2 64 0");
        game.run("/tick step 399");
        assertTrue(game.level().getBlockState(pos).getValue(MagiculeInfuserBlock.LIT));
        List<String> screen = game.run("screen");
        assertTrue(screen.contains("Buffer: 500 / 1,500,000 magicule"), screen::toString);
        assertTrue(screen.contains("Progress: 399 / 400 ticks"), screen::toString);
        game.run("/tick step 1");
        assertEquals("tensura_magicule_engineering:infused_resurrection_bracelet",
                id(items.getStackInSlot(MagiculeInfuserBlockEntity.OUTPUT)));
        assertTrue(items.getStackInSlot(MagiculeInfuserBlockEntity.INPUT).isEmpty());
        assertEquals(0, infuser.getMagicule());
    }
}
