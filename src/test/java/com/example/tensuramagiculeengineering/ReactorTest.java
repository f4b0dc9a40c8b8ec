package com.example.tensuramagiculeengineering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tensuramagiculeengineering.block.CapacitorFill;
import com.example.tensuramagiculeengineering.config.InfuserConfig;

import java.util.List;

import net.minecraft.client.main.StandInGame;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Magicule Reactor: forming problems, burning into a capacitor, and meltdown. */
class ReactorTest {
    private static final String MOD = CapacitorTest.MOD;

    private final StandInGame game = StandInGame.get();

    @AfterEach
    void reset() {
        InfuserConfig.reactorSpinUpTicks = 200;
        InfuserConfig.reactorMeltdownTicks = 1200;
        InfuserConfig.reactorBufferCapacity = 200_000.0;
    }

    /** A 3x3 tower of casing at x/z 2..4 from y 64, {@code height} tall, one coil inside, controller at 3 65 2. */
    private void tower(int height) {
        int top = 63 + height;
        game.run("/fill 2 64 2 4 " + top + " 4 " + MOD + "reactor_casing");
        game.run("/fill 3 65 3 3 " + (top - 1) + " 3 air");
        game.run("/setblock 3 66 3 " + MOD + "resonance_coil");
        game.run("/setblock 3 65 2 " + MOD + "reactor_controller");
    }

    private void fuel(String item, int count) {
        game.run("/give @s " + item + " " + count);
        game.run("use 3 65 2");
        game.run("click 28");
        game.run("close");
    }

    @Test
    void namesWhatStopsTheTower() {
        game.newWorld();
        tower(4);
        game.run("/tick step 20");
        List<String> look = game.run("look 3 65 2");
        assertTrue(look.contains("Reactor not formed"), look.toString());
        assertTrue(look.contains("Tower too short: it must clear its footprint by 2"), look.toString());

        tower(5);
        game.run("/tick step 20");
        assertTrue(game.run("look 3 65 2").contains("Reactor 3x5x3, 1 coil(s)"));

        game.run("/setblock 4 66 3 " + MOD + "magicule_capacitor_casing");
        game.run("/tick step 20");
        look = game.run("look 3 65 2");
        assertTrue(look.contains("Wrong or missing block in the shell"), look.toString());
        assertTrue(look.contains("At 4 66 3"), look.toString());
    }

    @Test
    void burnsFuelIntoACapacitorThroughAPort() {
        InfuserConfig.reactorSpinUpTicks = 20;
        game.newWorld();
        tower(5);
        game.run("/setblock 4 66 3 " + MOD + "reactor_port");
        CapacitorTest.box(game, 5, 65, 2, 3, MOD + "magicule_capacitor_cell");
        game.run("/setblock 5 66 3 " + MOD + "magicule_capacitor_port");
        fuel("tensura:low_quality_magic_crystal", 5);

        game.run("/tick step 60");
        List<String> look = game.run("look 3 65 2");
        assertTrue(look.contains("Output 260/t at 100% heat"), look.toString());
        game.run("/tick step 100");
        // 5 crystals of 2,500, each raised by 25% and 8% for the coil.
        assertEquals(5 * 3325, CapacitorTest.stored(game.run("look 5 66 3")), 0.01);

        fuel(MOD + "infused_low_quality_magic_crystal", 1);
        game.run("/tick step 200");
        assertEquals(5 * 3325 + 50_000 * 0.7, CapacitorTest.stored(game.run("look 5 66 3")), 0.01);
        assertEquals(1, game.clientLevel().getBlockState(new BlockPos(6, 66, 3)).getValue(CapacitorFill.FILL));
    }

    @Test
    void meltsDownWithNowhereToPutIt() {
        InfuserConfig.reactorSpinUpTicks = 0;
        InfuserConfig.reactorMeltdownTicks = 100;
        InfuserConfig.reactorBufferCapacity = 1000.0;
        game.newWorld();
        tower(5);
        fuel("tensura:low_quality_magic_crystal", 16);
        game.run("/tp @s 14 64 3");
        game.run("/tick step 60");
        assertTrue(game.run("look 3 65 2").stream().anyMatch(l -> l.startsWith("MELTDOWN in ")));
        game.run("/tick step 80");
        assertFalse(game.level().getBlockState(new BlockPos(3, 65, 2)).is(BuiltInRegistries.BLOCK.get(
                ResourceLocation.fromNamespaceAndPath("tensura_magicule_engineering", "reactor_controller"))));
        assertTrue(game.player().hasEffect(BuiltInRegistries.MOB_EFFECT.getHolder(
                ResourceLocation.fromNamespaceAndPath("tensura", "magicule_poison")).orElseThrow()));
    }
}
