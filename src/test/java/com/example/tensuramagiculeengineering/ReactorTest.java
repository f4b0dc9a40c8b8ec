/*
 * Game tests for the reactor. tower builds a casing shell with one coil and a controller and
 * returns what looking at the controller prints. The tests check the messages for a short tower
 * and a foreign block, fuel burned through a reactor port into an adjacent capacitor, the refusal
 * of unsuitable fuel, and a meltdown when the output has nowhere to go.
 */
package com.example.tensuramagiculeengineering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tensuramagiculeengineering.block.CapacitorFill;
import com.example.tensuramagiculeengineering.config.InfuserConfig;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

/** Magicule Reactor: forming problems, burning into a capacitor, and meltdown. */
class ReactorTest extends TempConfigGameTest {

    /** A 3x3 tower of casing at x/z 2..4 from y 64, one coil inside, the controller at 3 65 2; then a look at it. */
    private String tower(int height) {
        // The first fill makes a solid column; the second hollows the centre from y 65 to one
        // below the top, leaving the floor and the cap.
        run("/fill 2 64 2 4 " + (63 + height) + " 4 " + MOD + "reactor_casing", "/fill 3 65 3 3 " + (62 + height) + " 3 air");
        put("3 66 3", "resonance_coil");
        put("3 65 2", "reactor_controller");
        return run("/tick step 20", "look 3 65 2");
    }

    @Test
    void namesWhatStopsTheTower() {
        // A footprint of 3 needs a height of at least 5, so 4 is too short.
        has(tower(4), "Tower too short: it must clear its footprint by 2");
        has(tower(5), "Reactor 3x5x3, 1 coil(s)");
        put("4 66 3", "magicule_capacitor_casing");
        has(run("/tick step 20", "look 3 65 2"), "Wrong or missing block in the shell", "At 4 66 3");
    }

    @Test
    void burnsFuelIntoACapacitorThroughAPort() {
        InfuserConfig.reactorSpinUpTicks = 20;
        tower(5);
        put("4 66 3", "reactor_port");
        // A size-3 capacitor starting at x 5, whose port at 5 66 3 touches the reactor port at 4
        // 66 3.
        box(5, 65, 2, 3, CapacitorTest.CELL);
        put("5 66 3", "magicule_capacitor_port");
        load("3 65 2", LOW, 5);
        has(run("/tick step 60", "look 3 65 2"), "Output 260/t at 100% heat");
        run("/tick step 100");
        // 5 crystals of 2,500, each raised by 25% and 8% for the coil.
        assertEquals(5 * 3325, mag("5 66 3"), 0.01);
        load("3 65 2", MOD + "infused_low_quality_magic_crystal", 1);
        run("/tick step 200");
        // The infused crystal burns for 50,000 at 0.7 on top of the earlier output, and the
        // capacitor's fill shows 1 on the client.
        assertEquals(5 * 3325 + 50_000 * 0.7, mag("5 66 3"), 0.01);
        assertEquals(1, game.clientLevel().getBlockState(pos("6 66 3")).getValue(CapacitorFill.FILL));
        load("3 65 2", MOD + "infused_resurrection_bracelet", 1);
        // The bracelet is not taken as fuel and stays in the player's first slot.
        assertEquals(1, game.player().getInventory().getItem(0).getCount());
    }

    @Test
    void meltsDownWithNowhereToPutIt() {
        InfuserConfig.reactorSpinUpTicks = 0;
        InfuserConfig.reactorMeltdownTicks = 100;
        InfuserConfig.reactorBufferCapacity = 1000;
        tower(5);
        load("3 65 2", LOW, 16);
        // With no port and a buffer of 1,000, the reactor fills and starts a meltdown countdown;
        // the player waits 11 blocks away.
        has(run("/tp @s 14 64 3", "/tick step 60", "look 3 65 2"), "MELTDOWN in ");
        run("/tick step 80");
        // Within 140 ticks, past the 100-tick meltdown, the controller is gone and the player has
        // Tensura's magicule poison.
        assertTrue(game.level().getBlockState(pos("3 65 2")).isAir());
        assertTrue(game.player().hasEffect(BuiltInRegistries.MOB_EFFECT.getHolder(ResourceLocation.parse("tensura:magicule_poison")).orElseThrow()));
    }
}
