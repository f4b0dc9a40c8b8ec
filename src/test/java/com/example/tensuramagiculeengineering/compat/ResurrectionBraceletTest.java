package com.example.tensuramagiculeengineering.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.tensuramagiculeengineering.TempConfigGameTest;

import org.junit.jupiter.api.Test;

/** A charged Resurrection Bracelet keeps everything across one death, from the inventory or a Curios slot. */
class ResurrectionBraceletTest extends TempConfigGameTest {

    /** Dies and respawns; the items dropped, then the inventory. */
    private String life() {
        // The first line is what killing the item entities printed, so it shows what dropped.
        return run("/kill @s", "/kill @e[type=item]", "respawn", "inventory").replaceFirst("Killed Player\n", "");
    }

    @Test
    void fromTheInventory() {
        run("/give @s " + MOD + "infused_resurrection_bracelet", "/give @s diamond 5");
        // The first death drops nothing and keeps every item. The bracelet comes back uninfused.
        assertEquals("No entity was found\nslot 0: 1 " + MOD + "resurrection_bracelet\nslot 1: 5 minecraft:diamond", life());
        // The spent bracelet does not save the second death, so both stacks drop.
        assertEquals("Killed 2 entities", life());
    }

    @Test
    void fromACuriosSlot() {
        run("/give @s " + MOD + "infused_resurrection_bracelet", "curios bracelet", "/give @s diamond 5");
        assertEquals("No entity was found\nslot 0: 5 minecraft:diamond\ncurios bracelet 0: 1 " + MOD + "resurrection_bracelet", life());
        assertEquals("Killed 2 entities", life());
    }
}
