/*
 * Tests the restoration pod, fed by an adjacent extractor, restoring a player who stands in it.
 * The pod moves 50 per tick to the player at a 1:1 ratio. At an efficiency of 0.5 the player gains
 * only half of what the pod pays. It stops, and its ACTIVE flag clears, once the player's magicule
 * is full.
 */
package com.example.tensuramagiculeengineering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tensuramagiculeengineering.block.RestorationPodBlock;
import com.example.tensuramagiculeengineering.compat.TensuraMagicule;
import com.example.tensuramagiculeengineering.config.InfuserConfig;

import org.junit.jupiter.api.Test;

/** The Restoration Pod hands its magicule back to a player standing in it. */
class RestorationPodTest extends TempConfigGameTest {

    /**
     * The player's value is compared exactly, the pod's within 1e-9.
     */
    private void expect(double player, double pod) {
        assertEquals(player, TensuraMagicule.getMagicule(game.player()));
        assertEquals(pod, mag("2 64 2"), 1e-9);
    }

    @Test
    void aFedPodRestoresThePlayerInItUntilFull() {
        put("2 64 2", "restoration_pod");
        put("3 64 2", "magicule_extractor");
        load("3 64 2", LOW, 1);
        run("/tensura magicule set 100", "/tick step 110");
        // The player stands outside the pod, so the pod fills to 2,500 and the player stays at
        // 100.
        expect(100, 2500);
        has(run("/tp @s 2.5 64 2.5", "/tick step 1"), "[sound] minecraft:block.respawn_anchor.ambient");
        expect(150, 2450);
        assertTrue(game.clientLevel().getBlockState(pos("2 64 2")).getValue(RestorationPodBlock.ACTIVE));
        InfuserConfig.restorationPodEfficiency = 0.5;
        run("/tick step 1");
        // At efficiency 0.5 the pod pays 50 and the player gets 25.
        expect(175, 2400);
        run("/tick step 100");
        // The player gains 825 to reach the 1,000 maximum, costing the pod 1,650 and leaving it
        // 750.
        expect(1000, 750);
        assertFalse(game.level().getBlockState(pos("2 64 2")).getValue(RestorationPodBlock.ACTIVE));
    }
}
