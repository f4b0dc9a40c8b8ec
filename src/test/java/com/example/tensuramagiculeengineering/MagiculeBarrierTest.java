/*
 * Game tests for the magicule barrier. The first feeds it from a neighbouring extractor, checks
 * the radius each infused crystal gives, the upkeep per tick, and the fall and return of the field
 * as it runs dry and is refed. It also checks swapping and removing crystals by hand. The second
 * zeroes the upkeep and checks that a hostile mob inside radius 8 ends up outside it, while one
 * already outside stays where it is.
 */
package com.example.tensuramagiculeengineering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tensuramagiculeengineering.block.MagiculeBarrierBlockEntity;
import com.example.tensuramagiculeengineering.config.InfuserConfig;

import java.util.List;

import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/** The Magicule Barrier's field, sized by its infused crystal, paid for and repelling. */
class MagiculeBarrierTest extends TempConfigGameTest {
    private static final String CRYSTAL = MOD + "infused_low_quality_magic_crystal";

    @Test
    void theFieldStandsWhilePaidForAndTheCrystalSizesIt() {
        MagiculeBarrierBlockEntity barrier = put("2 64 2", "magicule_barrier");
        put("3 64 2", "magicule_extractor");
        load("3 64 2", LOW, 1);
        // Using the barrier while holding the crystal inserts it; within 111 ticks the fed field
        // rises, as the activation sound shows.
        has(run("/give @s " + CRYSTAL, "use 2 64 2", "/tick step 111"), "[sound] minecraft:block.conduit.activate");
        // The radius is read from the client level to show it reached the client.
        assertEquals(48, ((MagiculeBarrierBlockEntity) game.clientLevel().getBlockEntity(pos("2 64 2"))).getRadius());
        double before = barrier.getMagicule();
        has(run("/tick step 1", "look 2 64 2"), " / 20,000 magicule");
        // Under the default config, upkeep at radius 48 is 5.48 per tick.
        assertEquals(before - 5.48, barrier.getMagicule(), 1e-9);

        // The barrier drains over the next 460 ticks and the field drops to radius 0; a fresh
        // crystal from the extractor raises it again.
        has(run("/tick step 460"), "[sound] minecraft:block.conduit.deactivate");
        assertEquals(0, barrier.getRadius());
        load("3 64 2", LOW, 1);
        run("/tick step 110");
        assertEquals(48, barrier.getRadius());

        // The medium crystal swaps in and the low one comes back. The use with a stick in hand
        // changes nothing, so the radius doubles to 96.
        run("/give @s " + MOD + "infused_medium_quality_magic_crystal", "use 2 64 2", "/give @s stick", "hold 1", "use 2 64 2", "/tick step 1");
        assertEquals(96, barrier.getRadius());
        // Using with slot 2 selected takes the crystal out into that slot, leaving no field.
        run("hold 2", "use 2 64 2", "/tick step 1");
        assertEquals(0, barrier.getRadius());
        has(run("inventory"), "slot 0: 1 " + CRYSTAL, "slot 2: 1 " + MOD + "infused_medium");
    }

    @Test
    void hostileMobsInsideAreShovedOutAndThoseOutsideLeftAlone() {
        // With upkeep at zero the barrier needs no feed; radius 8 from the centre at x 2.5 reaches
        // x 10.5.
        InfuserConfig.barrierRadiusLow = 8;
        InfuserConfig.barrierUpkeepBase = InfuserConfig.barrierUpkeepPerBlock = 0;
        put("2 64 2", "magicule_barrier");
        run("/give @s " + CRYSTAL, "use 2 64 2", "/summon zombie 4.5 64 2.5", "/summon zombie 14.5 64 2.5", "/tick step 40");
        List<Zombie> zombies = game.level().getEntitiesOfClass(Zombie.class, new AABB(pos("2 64 2")).inflate(30));
        assertEquals(2, zombies.size());
        // The zombie summoned 2 blocks from the barrier must end beyond the edge; the one at 14.5
        // must not move.
        assertTrue(zombies.stream().allMatch(z -> z.getX() > 10.5));
        assertTrue(zombies.stream().anyMatch(z -> z.getX() == 14.5));
    }
}
