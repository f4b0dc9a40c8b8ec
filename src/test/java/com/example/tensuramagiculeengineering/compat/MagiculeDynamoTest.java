/*
 * Checks the Magicule Dynamo turned by a creative motor: it makes magicule into its buffer, passes
 * it to the infuser beside it at the configured rate, shows both figures on goggles, and keeps its
 * two blocks together.
 */
package com.example.tensuramagiculeengineering.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tensuramagiculeengineering.TempConfigGameTest;
import com.example.tensuramagiculeengineering.api.MagiculeStore;
import com.example.tensuramagiculeengineering.compat.create.CreateCompat;
import com.example.tensuramagiculeengineering.config.InfuserConfig;

import org.junit.jupiter.api.Test;

/** The Magicule Dynamo turned by Create's creative motor. */
class MagiculeDynamoTest extends TempConfigGameTest {

    @Test
    void turnedItFillsItsBufferAndFeedsTheInfuserAtTheOutputRate() {
        // Handing on 1.5 a tick while making 2 leaves 0.5 a tick in the buffer, so after ten
        // turning ticks 5 stays behind.
        InfuserConfig.dynamoOutputRate = 1.5;
        MagiculeStore dynamo = put("0 64 0", "magicule_dynamo"), infuser = put("1 64 0", "magicule_infuser");
        // Placing the dynamo also fills the block above it.
        assertTrue(game.level().getBlockState(pos("0 65 0")).is(CreateCompat.MAGICULE_DYNAMO.get()));
        put("0 64 1", "create:creative_motor");
        run("/tick step 11"); // the motor turns it from the second tick: 10 x 2 made, 10 x 1.5 handed on
        assertEquals(15, infuser.getMagicule());
        // 2 per tick is made and 5 of a 5,000 capacity is stored, which is the 20 made less the 15
        // handed on.
        has(run("/give @s create:goggles", "wear", "look 0 64 0"), "2 magicule/t", "5 / 5,000 stored");
        run("/setblock 0 64 1 air", "/tick step 10");
        // The sum stays at 20 ten ticks after the motor is gone, so nothing more is made and
        // nothing is lost while the buffer empties into the infuser.
        assertEquals(20, dynamo.getMagicule() + infuser.getMagicule());
        // Breaking the upper block must also clear the lower one.
        run("/setblock 0 65 0 air");
        assertTrue(game.level().getBlockState(pos("0 64 0")).isAir());
    }
}
