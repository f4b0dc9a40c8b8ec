package com.example.tensuramagiculeengineering.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tensuramagiculeengineering.api.MagiculeStore;
import com.example.tensuramagiculeengineering.compat.create.CreateCompat;
import com.example.tensuramagiculeengineering.config.InfuserConfig;

import java.util.List;

import net.minecraft.client.main.StandInGame;
import net.minecraft.core.BlockPos;

import org.junit.jupiter.api.Test;

/** The Magicule Dynamo turned by Create's creative motor. */
class MagiculeDynamoTest {

    @Test
    void turnedItFillsItsBufferAndFeedsTheInfuserAtTheOutputRate() {
        StandInGame game = StandInGame.get();
        game.newWorld();
        double outputRate = InfuserConfig.dynamoOutputRate;
        try {
            InfuserConfig.dynamoOutputRate = 1.5;
            game.run("/setblock 0 64 0 tensura_magicule_engineering:magicule_dynamo");
            assertTrue(game.level().getBlockState(new BlockPos(0, 65, 0)).is(CreateCompat.MAGICULE_DYNAMO.get()));
            game.run("/setblock 1 64 0 tensura_magicule_engineering:magicule_infuser");
            game.run("/setblock 0 64 1 create:creative_motor");
            MagiculeStore dynamo = (MagiculeStore) game.level().getBlockEntity(new BlockPos(0, 64, 0));
            MagiculeStore infuser = (MagiculeStore) game.level().getBlockEntity(new BlockPos(1, 64, 0));

            game.run("/tick step 11"); // the motor turns it from the second tick: 10 x 2 made, 10 x 1.5 handed on
            assertEquals(15, infuser.getMagicule());
            assertEquals(5, dynamo.getMagicule());

            game.run("/give @s create:goggles");
            game.run("wear");
            List<String> look = game.run("look 0 64 0");
            assertTrue(look.toString().contains("2 magicule/t") && look.toString().contains("5 / 5,000 stored"), look::toString);

            game.run("/setblock 0 64 1 air");
            game.run("/tick step 10");
            assertEquals(20, dynamo.getMagicule() + infuser.getMagicule());

            game.run("/setblock 0 65 0 air");
            assertTrue(game.level().getBlockState(new BlockPos(0, 64, 0)).isAir());
        } finally {
            InfuserConfig.dynamoOutputRate = outputRate;
        }
    }
}
