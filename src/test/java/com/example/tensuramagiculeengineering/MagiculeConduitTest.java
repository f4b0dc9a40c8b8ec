package com.example.tensuramagiculeengineering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tensuramagiculeengineering.api.MagiculeStore;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Conduit networks carrying an extractor's magicule (2,500 a low crystal, 100 ticks) to an infuser. */
class MagiculeConduitTest extends TempConfigGameTest {
    private static final String MOD = "tensura_magicule_engineering:";

    /** An extractor at x 0 loaded with low crystals, the conduits along x, an infuser after them unless null. */
    private MagiculeStore line(int z, int crystals, String end, String... conduits) {
        game.run("/setblock 0 64 " + z + " " + MOD + "magicule_extractor");
        for (int i = 0; i < conduits.length; i++) game.run("/setblock " + (i + 1) + " 64 " + z + " " + MOD + conduits[i]);
        if (end != null) game.run("/setblock " + (conduits.length + 1) + " 64 " + z + " " + MOD + end);
        game.run("/give @s tensura:low_quality_magic_crystal " + crystals);
        game.run("use 0 64 " + z);
        game.run("click 28");
        game.run("close");
        return blockEntity(conduits.length + 1, 64, z);
    }

    /** Ticks one at a time; the most any of the stores gained in one tick. */
    private double[] fastest(int ticks, MagiculeStore... stores) {
        double[] most = new double[stores.length];
        for (int t = 0; t < ticks; t++) {
            double[] before = new double[stores.length];
            for (int i = 0; i < stores.length; i++) before[i] = stores[i].getMagicule();
            game.tick(1);
            for (int i = 0; i < stores.length; i++) most[i] = Math.max(most[i], stores[i].getMagicule() - before[i]);
        }
        return most;
    }

    @Test
    void aMixedLineCarriesMagiculeAtTheMagiculeGradesRateAndBreaksWhereItIsCut() {
        game.run("/tme reload");
        MagiculeStore infuser = line(2, 2, "magicule_infuser",
                "magicule_conduit", "magisteel_conduit", "magicule_conduit", "magisteel_conduit", "magicule_conduit");
        assertEquals(400, fastest(150, infuser)[0]);
        assertEquals(2500, infuser.getMagicule());
        assertTrue(game.run("look 5 64 2").contains("0 / 38,000 magicule"));

        game.run("/setblock 3 64 2 air");
        game.tick(100);
        assertEquals(2500, infuser.getMagicule());
        List<String> upstream = game.run("look 1 64 2");
        assertTrue(upstream.contains("2,500 / 18,000 magicule"), upstream::toString);

        game.run("/setblock 3 64 2 " + MOD + "magicule_conduit");
        game.tick(20);
        assertEquals(5000, infuser.getMagicule());
    }

    @Test
    void theSlowerGradeLossAndCapacityRule() throws Exception {
        game.run("/tme reload");
        edit("config.json", root -> {
            root.addProperty("conduitTransferRate", 100);
            root.addProperty("magisteelConduitTransferRate", 250);
            root.addProperty("conduitLoss", 0.5);
        });
        game.run("/tme reload");
        MagiculeStore magisteel = line(2, 1, "magicule_infuser", "magisteel_conduit", "magisteel_conduit");
        MagiculeStore mixed = line(5, 1, "magicule_infuser", "magicule_conduit", "magisteel_conduit");
        double[] most = fastest(150, magisteel, mixed);
        assertEquals(125, most[0]);
        assertEquals(50, most[1]);
        assertEquals(1250, magisteel.getMagicule());
        assertEquals(1250, mixed.getMagicule());

        game.newWorld();
        edit("config.json", root -> {
            root.addProperty("conduitLoss", 0);
            root.addProperty("conduitsFeedInfusers", false);
        });
        game.run("/tme reload");
        MagiculeStore refused = line(2, 1, "magicule_infuser", "magicule_conduit");
        game.tick(150);
        assertEquals(0, refused.getMagicule());
        assertTrue(game.run("look 1 64 2").contains("2,000 / 2,000 magicule"));
        assertEquals(500, ((MagiculeStore) blockEntity(0, 64, 2)).getMagicule());
    }
}
