/*
 * Tests the magicule extractor and its infused grade feeding an adjacent infuser. The first test
 * checks timing per crystal and that breaking a loaded extractor drops its crystals. The second
 * halves efficiency and sets speed to 2. It checks that an infused item is refused even when it
 * has an extraction entry, and it checks the infused grade's output and capacity.
 */
package com.example.tensuramagiculeengineering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tensuramagiculeengineering.api.MagiculeStore;
import com.example.tensuramagiculeengineering.block.MagiculeExtractorBlockEntity;
import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.example.tensuramagiculeengineering.recipe.ExtractionRegistry;

import org.junit.jupiter.api.Test;

/** The Magicule Extractor (2,500 from a low crystal in 100 ticks) and its infused grade feeding an infuser. */
class MagiculeExtractorTest extends TempConfigGameTest {

    @Test
    void crystalsArriveInTheNeighbouringInfuserAfterTheirTime() {
        put("2 64 0", "magicule_extractor");
        MagiculeStore infuser = put("3 64 0", "magicule_infuser");
        load("2 64 0", LOW, 3);
        run("/tick step 299");
        // At 299 ticks two of the three crystals are done; the third finishes within the next 20.
        assertEquals(5000, infuser.getMagicule());
        run("/tick step 20");
        assertEquals(7500, infuser.getMagicule());
        load("2 64 0", LOW, 2);
        // Breaking the extractor with 2 crystals loaded drops them as item entities, which the
        // kill command reports.
        has(run("/setblock 2 64 0 air", "/kill @e[type=minecraft:item]"), "Killed Item");
    }

    @Test
    void infusedItemsAreRefusedAndSpeedEfficiencyAndGradeApply() {
        InfuserConfig.extractorEfficiency = 0.5;
        InfuserConfig.extractorSpeed = 2;
        String infusedLow = MOD + "infused_low_quality_magic_crystal";
        // An entry for the infused crystal makes the refusal come from the extractor itself, not
        // from a missing entry.
        ExtractionRegistry.all().add(new ExtractionRegistry.Entry(infusedLow, 1, 1));
        MagiculeExtractorBlockEntity plain = put("2 64 0", "magicule_extractor"), infused = put("5 64 0", "infused_magicule_extractor");
        MagiculeStore infuser = put("6 64 0", "magicule_infuser");
        load("5 64 0", "tensura:high_quality_magic_crystal", 1);
        // Click 28 offers the infused crystal, which stays out; click 29 offers the low crystal.
        run("/give @s " + infusedLow, "/give @s " + LOW, "use 2 64 0", "click 28");
        assertTrue(plain.getItems().getStackInSlot(0).isEmpty());
        run("click 29", "close", "/tick step 199");
        assertEquals(0, plain.getMagicule());
        // Under these settings the low crystal takes 200 ticks and yields 1,250.
        has(run("/tick step 1", "look 2 64 0"), "1,250 / 20,000 magicule");
        run("/tick step 600");
        assertEquals(2500, infuser.getMagicule());
        // The infuser's 2,500 comes from the infused extractor beside it, which keeps 6,500 of the
        // high crystal's magicule.
        assertEquals(6500, infused.getMagicule());
        assertEquals(500_000, infused.getCapacity());
    }
}
