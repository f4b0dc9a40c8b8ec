package com.example.tensuramagiculeengineering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tensuramagiculeengineering.block.MagiculeBarrierBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/** The Magicule Barrier's field, sized by its infused crystal, paid for and repelling. */
class MagiculeBarrierTest extends TempConfigGameTest {
    private static final String MOD = "tensura_magicule_engineering:";

    /** Loads one low crystal (2,500 magicule after 100 ticks) into the extractor at 3 64 2. */
    private void feed() {
        game.run("/give @s tensura:low_quality_magic_crystal");
        game.run("use 3 64 2");
        game.run("click 28");
        game.run("close");
    }

    @Test
    void theFieldStandsWhilePaidForAndTheCrystalSizesIt() {
        game.run("/tme reload");
        game.run("/setblock 2 64 2 " + MOD + "magicule_barrier");
        game.run("/setblock 3 64 2 " + MOD + "magicule_extractor");
        feed();
        game.run("/give @s " + MOD + "infused_low_quality_magic_crystal");
        game.run("use 2 64 2");
        MagiculeBarrierBlockEntity barrier = blockEntity(2, 64, 2);
        game.tick(1);
        assertEquals(0, barrier.getRadius());

        List<String> rise = game.run("/tick step 110");
        assertEquals(48, barrier.getRadius());
        assertEquals(48, ((MagiculeBarrierBlockEntity) game.clientLevel().getBlockEntity(new BlockPos(2, 64, 2))).getRadius());
        assertTrue(rise.contains("[sound] minecraft:block.conduit.activate"), rise::toString);
        double before = barrier.getMagicule();
        game.tick(1);
        assertEquals(before - 5.48, barrier.getMagicule(), 1e-9);
        assertTrue(game.run("look 2 64 2").toString().contains(" / 20,000 magicule"));

        List<String> fall = game.run("/tick step 460");
        assertEquals(0, barrier.getRadius());
        assertEquals(0, barrier.getMagicule());
        assertTrue(fall.contains("[sound] minecraft:block.conduit.deactivate"), fall::toString);
        feed();
        game.tick(110);
        assertEquals(48, barrier.getRadius());

        game.run("/give @s " + MOD + "infused_medium_quality_magic_crystal");
        game.run("use 2 64 2");
        game.tick(1);
        assertEquals(96, barrier.getRadius());
        assertEquals(MOD + "infused_low_quality_magic_crystal", id(game.player().getInventory().getItem(0)));
        game.run("/give @s minecraft:stick");
        game.run("hold 1");
        game.run("use 2 64 2");
        game.tick(1);
        assertEquals(96, barrier.getRadius());
        game.run("hold 2");
        game.run("use 2 64 2");
        game.tick(1);
        assertEquals(0, barrier.getRadius());
        assertEquals(MOD + "infused_medium_quality_magic_crystal", id(game.player().getMainHandItem()));
    }

    @Test
    void hostileMobsInsideAreShovedOutAndThoseOutsideLeftAlone() throws Exception {
        game.run("/tme reload");
        edit("config.json", root -> {
            root.addProperty("barrierRadiusLow", 8);
            root.addProperty("barrierUpkeepBase", 0);
            root.addProperty("barrierUpkeepPerBlock", 0);
        });
        game.run("/tme reload");
        game.run("/setblock 2 64 2 " + MOD + "magicule_barrier");
        game.run("/give @s " + MOD + "infused_low_quality_magic_crystal");
        game.run("use 2 64 2");
        game.run("/summon minecraft:zombie 4.5 64 2.5");
        game.run("/summon minecraft:zombie 14.5 64 2.5");
        game.tick(40);
        List<Zombie> zombies = game.level().getEntitiesOfClass(Zombie.class, new AABB(new BlockPos(2, 64, 2)).inflate(30));
        assertEquals(2, zombies.size());
        for (Zombie zombie : zombies) {
            assertTrue(zombie.getX() > 10.5, zombie::toString);
        }
        assertTrue(zombies.stream().anyMatch(z -> z.getX() == 14.5));
    }
}
