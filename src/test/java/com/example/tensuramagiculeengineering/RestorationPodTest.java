package com.example.tensuramagiculeengineering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tensuramagiculeengineering.block.RestorationPodBlock;
import com.example.tensuramagiculeengineering.block.RestorationPodBlockEntity;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;

import java.util.List;

import net.minecraft.core.BlockPos;

import org.junit.jupiter.api.Test;

/** The Restoration Pod hands its magicule back to a player standing in it. */
class RestorationPodTest extends TempConfigGameTest {
    private static final String MOD = "tensura_magicule_engineering:";

    private double magicule() {
        return TensuraPlayerCapability.getMagicule(game.player());
    }

    @Test
    void aFedPodRestoresThePlayerInItUntilFull() throws Exception {
        game.run("/tme reload");
        game.run("/setblock 2 64 2 " + MOD + "restoration_pod");
        game.run("/setblock 3 64 2 " + MOD + "magicule_extractor");
        game.run("/give @s tensura:low_quality_magic_crystal");
        game.run("use 3 64 2");
        game.run("click 28");
        game.run("close");
        game.run("/tensura magicule set 100");
        RestorationPodBlockEntity pod = blockEntity(2, 64, 2);
        game.tick(110);
        assertEquals(2500, pod.getMagicule());
        assertEquals(100, magicule());

        game.run("/tp @s 2.5 64 2.5");
        List<String> start = game.run("/tick step 1");
        assertEquals(150, magicule());
        assertEquals(2450, pod.getMagicule());
        assertTrue(game.clientLevel().getBlockState(new BlockPos(2, 64, 2)).getValue(RestorationPodBlock.ACTIVE));
        assertTrue(start.contains("[sound] minecraft:block.respawn_anchor.ambient"), start::toString);

        edit("config.json", root -> root.addProperty("restorationPodEfficiency", 0.5));
        game.run("/tme reload");
        game.tick(1);
        assertEquals(175, magicule());
        assertEquals(2400, pod.getMagicule());

        game.tick(100);
        assertEquals(1000, magicule());
        assertEquals(750, pod.getMagicule(), 1e-9);
        assertFalse(game.level().getBlockState(new BlockPos(2, 64, 2)).getValue(RestorationPodBlock.ACTIVE));
    }
}
