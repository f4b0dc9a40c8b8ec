/*
 * Tests conduit lines between an extractor and an infuser. line places these along x and returns
 * the infuser, and gain returns what each store gains over one tick. They check the throughput of
 * a mixed line, magicule held in a cut segment and delivered once the cut is closed, the slower
 * grade capping a mixed line, a conduit loss of 0.5, and a line that is barred from feeding
 * infusers.
 */
package com.example.tensuramagiculeengineering;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.tensuramagiculeengineering.api.MagiculeStore;
import com.example.tensuramagiculeengineering.config.InfuserConfig;

import org.junit.jupiter.api.Test;

/** Conduit networks carrying an extractor's magicule (2,500 a low crystal, 100 ticks) to an infuser. */
class MagiculeConduitTest extends TempConfigGameTest {
    private static final String C = "magicule_conduit", S = "magisteel_conduit";

    /** An extractor at x 0 loaded with low crystals, the conduits along x, then an infuser. */
    private MagiculeStore line(int z, int crystals, String... conduits) {
        put("0 64 " + z, "magicule_extractor");
        for (int i = 0; i < conduits.length; i++) put(i + 1 + " 64 " + z, conduits[i]);
        load("0 64 " + z, LOW, crystals);
        return put(conduits.length + 1 + " 64 " + z, "magicule_infuser");
    }

    /** What each store gains in the next tick. */
    private double[] gain(MagiculeStore... stores) {
        double[] d = new double[stores.length];
        // Taking the negative before the tick means adding the value after it gives the gain.
        for (int i = 0; i < d.length; i++) d[i] = -stores[i].getMagicule();
        run("/tick step 1");
        for (int i = 0; i < d.length; i++) d[i] += stores[i].getMagicule();
        return d;
    }

    @Test
    void aMixedLineCarriesMagiculeAtTheMagiculeGradesRateAndBreaksWhereItIsCut() {
        MagiculeStore infuser = line(2, 2, C, S, C, S, C);
        run("/tick step 103");
        // A mixed line moves 400 per tick under the default config, the magicule conduit grade's
        // rate.
        assertEquals(400, gain(infuser)[0]);
        // After the cut at x 3, only the first crystal's 2,500 has arrived. The second crystal's
        // 2,500 sits in the segment on the extractor side, which holds up to 18,000, and it
        // arrives within 20 ticks of closing the gap.
        run("/tick step 50", "/setblock 3 64 2 air", "/tick step 100");
        assertEquals(2500, infuser.getMagicule());
        has(run("look 1 64 2"), "2,500 / 18,000 magicule");
        run("/setblock 3 64 2 " + MOD + C, "/tick step 20");
        assertEquals(5000, infuser.getMagicule());
    }

    @Test
    void theSlowerGradeLossAndCapacityRule() {
        InfuserConfig.conduitTransferRate = 100;
        InfuserConfig.magisteelConduitTransferRate = 250;
        InfuserConfig.conduitLoss = 0.5;
        MagiculeStore magisteel = line(2, 1, S, S), mixed = line(5, 1, C, S);
        run("/tick step 104");
        // Half is lost at each rate: 250 gives 125 on the magisteel line, and the mixed line runs
        // at the slower 100, giving 50.
        assertArrayEquals(new double[] {125, 50}, gain(magisteel, mixed));
        run("/tick step 100");
        assertEquals(1250, magisteel.getMagicule());
        // Both lines end at 1,250, half of one 2,500 crystal.
        assertEquals(1250, mixed.getMagicule());

        InfuserConfig.conduitLoss = 0;
        InfuserConfig.conduitsFeedInfusers = false;
        MagiculeStore refused = line(8, 1, C);
        run("/tick step 150");
        assertEquals(0, refused.getMagicule());
        // With feeding infusers turned off, the conduit fills to its 2,000 capacity and the
        // extractor keeps the other 500.
        has(run("look 1 64 8"), "2,000 / 2,000 magicule");
        assertEquals(500, mag("0 64 8"));
    }
}
