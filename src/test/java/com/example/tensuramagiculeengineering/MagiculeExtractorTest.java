package com.example.tensuramagiculeengineering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tensuramagiculeengineering.block.MagiculeExtractorBlockEntity;
import com.example.tensuramagiculeengineering.block.MagiculeInfuserBlockEntity;
import com.example.tensuramagiculeengineering.recipe.ExtractionRegistry;

import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/** The Magicule Extractor and its infused grade feeding a neighbouring infuser. */
class MagiculeExtractorTest extends TempConfigGameTest {
    private static final String LOW = "tensura:low_quality_magic_crystal";
    private static final String HIGH = "tensura:high_quality_magic_crystal";

    private MagiculeExtractorBlockEntity loadExtractor(String block, int x, String item, int count) {
        game.run("/setblock " + x + " 64 0 tensura_magicule_engineering:" + block);
        game.run("/setblock " + (x + 1) + " 64 0 tensura_magicule_engineering:magicule_infuser");
        game.run("/give @s " + item + " " + count);
        game.run("use " + x + " 64 0");
        game.run("click 28");
        game.run("close");
        return blockEntity(x, 64, 0);
    }

    @Test
    void crystalsArriveInTheNeighbouringInfuserAfterTheirTime() {
        game.run("/tme reload");
        ExtractionRegistry.Entry entry = ExtractionRegistry.get(stack(LOW));
        MagiculeExtractorBlockEntity extractor = loadExtractor("magicule_extractor", 2, LOW, 3);
        assertEquals(3, extractor.getItems().getStackInSlot(0).getCount());
        game.run("/tick step " + (3 * entry.time() - 1));
        MagiculeInfuserBlockEntity infuser = blockEntity(3, 64, 0);
        assertEquals(2 * entry.magicule(), infuser.getMagicule());
        game.run("/tick step 20");
        assertEquals(3 * entry.magicule(), infuser.getMagicule());
        assertEquals(0, extractor.getMagicule());
        assertTrue(extractor.getItems().getStackInSlot(0).isEmpty());
    }

    @Test
    void infusedItemsAreRefusedAndSpeedEfficiencyAndGradeApply() throws Exception {
        game.run("/tme reload");
        edit("config.json", root -> {
            root.addProperty("extractorEfficiency", 0.5);
            root.addProperty("extractorSpeed", 2);
        });
        game.run("/tme reload");
        game.run("/setblock 2 64 0 tensura_magicule_engineering:magicule_extractor");
        game.run("/give @s " + LOW);
        game.run("/give @s tensura_magicule_engineering:infused_low_quality_magic_crystal");
        game.run("use 2 64 0");
        game.run("click 29");
        MagiculeExtractorBlockEntity extractor = blockEntity(2, 64, 0);
        assertTrue(extractor.getItems().getStackInSlot(0).isEmpty());
        game.run("click 28");
        game.run("close");
        ExtractionRegistry.Entry low = ExtractionRegistry.get(stack(LOW));
        game.run("/tick step " + low.time());
        assertEquals(0, extractor.getMagicule());
        game.run("/tick step " + low.time());
        assertEquals(low.magicule() / 2, extractor.getMagicule());
        List<String> look = game.run("look 2 64 0");
        assertTrue(look.toString().contains(String.format(Locale.ROOT, "%,d / 20,000 magicule", Math.round(low.magicule() / 2))),
                look::toString);

        ExtractionRegistry.Entry high = ExtractionRegistry.get(stack(HIGH));
        MagiculeExtractorBlockEntity infused = loadExtractor("infused_magicule_extractor", 5, HIGH, 1);
        game.run("/tick step " + 2 * high.time());
        MagiculeInfuserBlockEntity infuser = blockEntity(6, 64, 0);
        assertEquals(2500, infuser.getMagicule());
        assertEquals(high.magicule() / 2 - 2500, infused.getMagicule());
        assertEquals(500_000, infused.getCapacity());
    }
}
