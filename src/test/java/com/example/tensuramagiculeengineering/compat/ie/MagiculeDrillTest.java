/*
 * Drives the Magicule Drill multiblock from the console. Before each test the rig is placed facing
 * east, formed by hammering its trigger block, powered from a creative capacitor and given a chest
 * at 1 64 5 to receive its output. The tests then step ticks and compare the ores counted in a
 * block's item handler with the seam count for chunk 0, 0 that the drill check command prints.
 */
package com.example.tensuramagiculeengineering.compat.ie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tensuramagiculeengineering.TempConfigGameTest;
import com.example.tensuramagiculeengineering.config.InfuserConfig;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Magicule Drill on Immersive Engineering, placed, hammered and powered from the console. */
class MagiculeDrillTest extends TempConfigGameTest {

    @BeforeEach
    void formPoweredDrill() {
        // Eight ticks per crystal makes the counts below exact: 48 ticks give 48 / 8 = 6 ores.
        InfuserConfig.drillTicksPerCrystal = 8;
        // The place command must report all 34 blocks and name the face that forms the structure,
        // which the next line hammers.
        has(run("/tme drill place magicule_drill east"), "Placed 34 blocks", "Hammer the west face of the Redstone Engineering Block at 0 64 2");
        run("/give @s immersiveengineering:hammer", "use 0 64 2 west", "/setblock 0 63 4 immersiveengineering:capacitor_creative", "/setblock 1 64 5 chest");
    }

    /** The ores held by the block at {@code at} (the chest beside the item port, or the drill itself), all Tensura's. */
    private int ores(String at) {
        // The handler is asked for from the top face so the same call reads either the chest or
        // the drill.
        IItemHandler chest = game.level().getCapability(Capabilities.ItemHandler.BLOCK, pos(at), Direction.UP);
        int n = 0;
        for (int i = 0; i < chest.getSlots(); i++) {
            ItemStack stack = chest.getStackInSlot(i);
            // Every non-empty stack must come from the tensura namespace, so any other item fails
            // the test.
            assertTrue(stack.isEmpty() || BuiltInRegistries.ITEM.getKey(stack.getItem()).getNamespace().equals("tensura"));
            n += stack.getCount();
        }
        return n;
    }

    private int seam() {
        // Only the first "chunk 0, 0: N" in the check output is read.
        Matcher m = Pattern.compile("chunk 0, 0: (\\d+)").matcher(run("/tme drill check 0 64 2"));
        assertTrue(m.find());
        return Integer.parseInt(m.group(1));
    }

    @Test
    void formedDrillCutsOresIntoTheChestBesideItsPortAndTheSeamFalls() {
        int before = seam();
        run("/tick step 48");
        assertEquals(6, ores("1 64 5"));
        // The seam falls by exactly the number of ores cut.
        assertEquals(before - 6, seam());
    }

    @Test
    void spentSeamCutsSlowerByTheDepletedSlowdown() {
        has(run("/tme drill drain", "/tick step 48", "/tme drill check 0 64 2"), "exhausted=true");
        // Only 2 ores come out in the same 48 ticks that give 6 from an unspent seam.
        assertEquals(2, ores("1 64 5"));
    }

    @Test
    void oreThatFitsNoOutputSlotStaysInTheSeam() {
        // With the minimum and maximum yield both at 1000 the seam holds exactly 1000, so 1000 -
        // seam() is what was cut. With the chest removed, every cut ore must still be in the
        // drill's own slots, and none may leave the seam without being stored.
        InfuserConfig.drillChunkYieldMin = InfuserConfig.drillChunkYieldMax = 1000;
        run("/setblock 1 64 5 minecraft:air", "/tick step 1000");
        assertEquals(1000 - seam(), ores("0 64 2"));
    }

    @Test
    void placeReportsUnknownRigsAndVerticalFacings() {
        // An unknown rig name gets an error that lists the valid rig names.
        assertEquals("No rig called 'nothing'. Try one of: magicule_drill, magicule_deep_drill", run("/tme drill place nothing"));
        assertEquals("'up' is not a horizontal direction.", run("/tme drill place magicule_drill up"));
    }
}
