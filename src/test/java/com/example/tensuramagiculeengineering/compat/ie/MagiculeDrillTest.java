package com.example.tensuramagiculeengineering.compat.ie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tensuramagiculeengineering.config.InfuserConfig;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.main.StandInGame;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Magicule Drill on Immersive Engineering, placed, hammered and powered from the console. */
class MagiculeDrillTest {
    private final StandInGame game = StandInGame.get();
    private final int ticksPerCrystal = InfuserConfig.drillTicksPerCrystal;
    private final double slowdown = InfuserConfig.drillDepletedSlowdown;

    @BeforeEach
    void formPoweredDrill() {
        game.newWorld();
        InfuserConfig.drillTicksPerCrystal = 8;
        InfuserConfig.drillDepletedSlowdown = 3;
        String placed = String.join("\n", game.run("/tme drill place magicule_drill east"));
        assertTrue(placed.contains("Placed 34 blocks") && placed.contains("Hammer the west face of the Redstone Engineering Block at 0 64 2"), placed);
        game.run("/give @s immersiveengineering:hammer");
        game.run("use 0 64 2 west");
        game.run("/setblock 0 63 2 immersiveengineering:capacitor_creative");
        game.run("/setblock 1 64 5 minecraft:chest");
    }

    @AfterEach
    void restore() {
        InfuserConfig.drillTicksPerCrystal = ticksPerCrystal;
        InfuserConfig.drillDepletedSlowdown = slowdown;
    }

    @Test
    void formedDrillCutsOresIntoTheChestBesideItsPortAndTheSeamFalls() {
        int before = remaining();
        game.run("/tick step 48");
        assertEquals(6, ores());
        assertEquals(before - 6, remaining());
    }

    @Test
    void spentSeamCutsSlowerByTheDepletedSlowdown() {
        game.run("/tme drill drain");
        game.run("/tick step 48");
        assertTrue(check().contains("exhausted=true"));
        assertEquals(2, ores());
    }

    @Test
    void placeReportsUnknownRigsAndVerticalFacings() {
        assertEquals(List.of("No rig called 'nothing'. Try one of: magicule_drill, magicule_deep_drill"),
                game.run("/tme drill place nothing"));
        assertEquals(List.of("'up' is not a horizontal direction."), game.run("/tme drill place magicule_drill up"));
    }

    private String check() {
        return String.join("\n", game.run("/tme drill check 0 64 2"));
    }

    private int remaining() {
        Matcher m = Pattern.compile("chunk 0, 0: (\\d+)").matcher(check());
        assertTrue(m.find(), this::check);
        return Integer.parseInt(m.group(1));
    }

    private int ores() {
        IItemHandler chest = game.level().getCapability(Capabilities.ItemHandler.BLOCK, new BlockPos(1, 64, 5), Direction.UP);
        int n = 0;
        for (int i = 0; i < chest.getSlots(); i++) {
            ItemStack stack = chest.getStackInSlot(i);
            if (!stack.isEmpty())
                assertTrue(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString().startsWith("tensura:"));
            n += stack.getCount();
        }
        return n;
    }
}
