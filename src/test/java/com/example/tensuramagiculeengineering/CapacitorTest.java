package com.example.tensuramagiculeengineering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tensuramagiculeengineering.config.InfuserConfig;

import java.util.List;

import net.minecraft.client.main.StandInGame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Magicule Capacitor: forming, capacity, and its ports' modes and rate. */
class CapacitorTest {
    static final String MOD = "tensura_magicule_engineering:";

    private final StandInGame game = StandInGame.get();

    @AfterEach
    void reset() {
        InfuserConfig.capacitorTransferRate = 5000.0;
    }

    /** A box of casing from (x,y,z) with edge {@code size}, cells inside, a port on top. */
    static void box(StandInGame game, int x, int y, int z, int size, String inside) {
        int e = size - 1;
        game.run("/fill " + x + " " + y + " " + z + " " + (x + e) + " " + (y + e) + " " + (z + e) + " " + MOD + "magicule_capacitor_casing");
        if (size > 2) {
            game.run("/fill " + (x + 1) + " " + (y + 1) + " " + (z + 1) + " " + (x + e - 1) + " " + (y + e - 1) + " " + (z + e - 1) + " " + inside);
        }
        game.run("/setblock " + (x + size / 2) + " " + (y + e) + " " + (z + size / 2) + " " + MOD + "magicule_capacitor_port");
    }

    /** The stored amount in the first Jade bar of a look. */
    static double stored(List<String> look) {
        String bar = look.stream().filter(l -> l.endsWith(" magicule")).findFirst().orElseThrow(() -> new AssertionError(look));
        return Double.parseDouble(bar.substring(0, bar.indexOf(" /")).replace(",", "").trim());
    }

    @Test
    void formsWithItsCellsAndUnformsWhenBroken() {
        game.newWorld();
        box(game, 2, 64, 2, 3, MOD + "magicule_capacitor_cell");
        assertTrue(game.run("/tick step 20").contains("[sound] minecraft:block.beacon.activate"));
        List<String> look = game.run("look 3 66 3");
        assertTrue(look.contains("Capacitor 3x3x3, 1 cell(s)"), look.toString());
        assertTrue(look.contains("0 / 600,000 magicule"), look.toString());
        assertTrue(look.contains("Mode: Intake"), look.toString());

        game.run("/setblock 2 64 2 air");
        game.run("/tick step 20");
        assertTrue(game.run("look 3 66 3").contains("Not part of a formed capacitor"));
        game.run("/setblock 2 64 2 " + MOD + "magicule_capacitor_casing");
        game.run("/tick step 20");
        assertTrue(game.run("look 3 66 3").contains("Capacitor 3x3x3, 1 cell(s)"));

        box(game, 10, 64, 0, 7, MOD + "magicule_capacitor_cell");
        box(game, 20, 64, 0, 8, "air");
        box(game, 30, 64, 0, 2, "air");
        game.run("/tick step 20");
        assertTrue(game.run("look 13 70 3").contains("Capacitor 7x7x7, 125 cell(s)"));
        assertTrue(game.run("look 24 71 4").contains("Not part of a formed capacitor"));
        assertTrue(game.run("look 31 65 1").contains("Not part of a formed capacitor"));
    }

    @Test
    void portsTakeAndGiveAtTheirRate() {
        InfuserConfig.capacitorTransferRate = 50.0;
        game.newWorld();
        box(game, 2, 64, 2, 3, MOD + "magicule_capacitor_cell");
        game.run("/setblock 4 65 3 " + MOD + "magicule_capacitor_port");
        game.run("/setblock 3 67 3 " + MOD + "magicule_extractor");
        game.run("/setblock 5 65 3 " + MOD + "magicule_infuser");
        game.run("/give @s tensura:low_quality_magic_crystal 2");
        game.run("use 3 67 3");
        game.run("click 28");
        game.run("close");

        game.run("/tick step 130");
        double before = stored(game.run("look 3 66 3"));
        game.run("/tick step 10");
        assertEquals(before + 500, stored(game.run("look 3 66 3")), 0.01);

        game.run("use 4 65 3");
        game.run("button 0");
        assertTrue(game.run("screen").contains("Mode: Extrude"));
        game.run("close");
        game.run("/tick step 10");
        assertEquals(500, stored(game.run("look 5 65 3")), 0.01);
        assertTrue(game.run("look 4 65 3").contains("Mode: Extrude"));
    }
}
