/*
 * Game tests for the capacitor multiblock, using the shared helpers: box builds a cube of the
 * given size, run issues commands and returns their output, and has checks that output for text.
 * One test forms, breaks, re-forms and sizes structures. The other sets the port rate to 50 and
 * checks the flow in, then the flow out after the port's mode is switched.
 */
package com.example.tensuramagiculeengineering;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.tensuramagiculeengineering.config.InfuserConfig;

import org.junit.jupiter.api.Test;

/** Magicule Capacitor: forming, capacity, and its ports' modes and rate. */
class CapacitorTest extends TempConfigGameTest {
    static final String CELL = MOD + "magicule_capacitor_cell", NOT = "Not part of a formed capacitor";

    @Test
    void formsWithItsCellsAndUnformsWhenBroken() {
        box(2, 64, 2, 3, CELL);
        // One cell gives 600,000 capacity here, and forming plays the beacon activation sound.
        has(run("/tick step 20", "look 3 66 3"), "[sound] minecraft:block.beacon.activate", "Capacitor 3x3x3, 1 cell(s)", "/ 600,000 magicule");
        has(run("/setblock 2 64 2 air", "/tick step 20", "look 3 66 3"), NOT);
        has(run("/setblock 2 64 2 " + MOD + "magicule_capacitor_casing", "/tick step 20", "look 3 66 3"), "Capacitor 3x3x3");
        box(10, 64, 0, 7, CELL);
        box(20, 64, 0, 8, "air");
        box(30, 64, 0, 2, "air");
        // 125 cells is the 5x5x5 interior of a 7 cube; the looks at the size 8 and size 2 boxes
        // expect no formed capacitor.
        has(run("/tick step 20", "look 13 70 3"), "Capacitor 7x7x7, 125 cell(s)");
        has(run("look 24 71 4"), NOT);
        has(run("look 31 65 1"), NOT);
    }

    @Test
    void portsTakeAndGiveAtTheirRate() {
        InfuserConfig.capacitorTransferRate = 50;
        box(2, 64, 2, 3, CELL);
        put("4 65 3", "magicule_capacitor_port");
        put("3 67 3", "magicule_extractor");
        put("5 65 3", "magicule_infuser");
        load("3 67 3", LOW, 2);
        run("/tick step 130");
        double before = mag("3 66 3");
        run("/tick step 10");
        // Ten ticks at rate 50 add 500 to the capacitor from the extractor above it.
        assertEquals(before + 500, mag("3 66 3"), 0.01);
        has(run("use 4 65 3", "button 0", "screen", "close", "/tick step 10"), "Mode: Extrude");
        // With the port switched to Extrude, the infuser beside it receives the same 50 per tick
        // for 10 ticks.
        assertEquals(500, mag("5 65 3"), 0.01);
    }
}
