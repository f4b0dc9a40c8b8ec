/*
 * Tests the magicule infuser. Sneak-using the block charges it from the player's magicule in 250
 * steps until the player has none; in creative mode a use charges without taking any. Infusing
 * through the menu waits for enough magicule in the buffer, then runs the recipe time and pays the
 * cost at the end.
 */
package com.example.tensuramagiculeengineering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tensuramagiculeengineering.block.MagiculeInfuserBlock;
import com.example.tensuramagiculeengineering.block.MagiculeInfuserBlockEntity;
import com.example.tensuramagiculeengineering.compat.TensuraMagicule;
import com.example.tensuramagiculeengineering.registry.ModItems;

import net.neoforged.neoforge.items.ItemStackHandler;

import org.junit.jupiter.api.Test;

/** Charging the Magicule Infuser from a player and infusing through its menu. */
class MagiculeInfuserTest extends TempConfigGameTest {

    @Test
    void chargingTakesThePlayersMagiculeUntilItRunsOutAndCreativeChargesFree() {
        MagiculeInfuserBlockEntity infuser = put("2 64 0", "magicule_infuser");
        // Four uses charge 250 each to 1,000, and after them the player has nothing left, so a
        // fifth use charges nothing.
        run("sneak on", "use 2 64 0", "use 2 64 0", "use 2 64 0", "use 2 64 0");
        assertEquals(1000, infuser.getMagicule());
        has(run("use 2 64 0"), "Nothing charged");
        run("/gamemode creative", "use 2 64 0");
        assertEquals(1250, infuser.getMagicule());
        assertEquals(0, TensuraMagicule.getMagicule(game.player()));
    }

    @Test
    void infusingWaitsForMagiculeThenRunsTheRecipeTime() {
        MagiculeInfuserBlockEntity infuser = put("2 64 0", "magicule_infuser");
        // The 130 ticks with an empty buffer show that the recipe waits for magicule.
        run("/give @s dirt", "/give @s " + LOW, "use 2 64 0", "click 29", "click 30", "/tick step 130");
        infuser.receive(60_000, false);
        run("/tick step 119");
        assertTrue(game.level().getBlockState(pos("2 64 0")).getValue(MagiculeInfuserBlock.LIT));
        // At 119 ticks the buffer is still 60,000, so the cost is not taken during the run.
        has(run("screen"), "Buffer: 60,000 / 1,500,000 magicule", "Progress: 119 / 120 ticks");
        run("/tick step 1");
        ItemStackHandler items = infuser.getItems();
        assertTrue(items.getStackInSlot(0).isEmpty() && items.getStackInSlot(1).is(ModItems.INFUSED_LOW_QUALITY_MAGIC_CRYSTAL.get()));
        // The finished crystal cost 50,000, leaving 10,000 of the 60,000.
        assertEquals(10_000, infuser.getMagicule());
    }
}
