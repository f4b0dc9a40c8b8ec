package com.example.tensuramagiculeengineering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.example.tensuramagiculeengineering.recipe.ExtractionRegistry;
import com.example.tensuramagiculeengineering.recipe.InfusionRecipeManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/** config.json, recipes.json, extraction.json and /tme reload. */
class ConfigFilesTest extends TempConfigGameTest {
    private static final String SHARD = "tensura:magic_ore_shard";
    private static final String SHARD_RECIPE = "{\"input\":{\"item\":\"" + SHARD + "\"},\"magicule\":10,\"time\":5,"
            + "\"output\":{\"item\":\"tensura_magicule_engineering:infused_steel_ingot\"}}";

    private static List<String> recipeIds() {
        return InfusionRecipeManager.all().stream().map(r -> r.id()).toList();
    }

    @Test
    void reloadReportsTheNewCountAndAppliesEdits() throws Exception {
        game.run("/tme reload");
        assertTrue(Files.exists(config("config.json")) && Files.exists(config("extraction.json")));
        int count = InfusionRecipeManager.all().size();
        edit("recipes.json", root -> root.getAsJsonArray("recipes").add(JsonParser.parseString(SHARD_RECIPE)));
        List<String> out = game.run("/tme reload");
        assertTrue(out.contains("Reloaded the config, extraction entries and " + (count + 1) + " infusion recipe(s)."),
                out::toString);
        assertEquals(10, InfusionRecipeManager.findForItem(stack(SHARD)).magicule());
    }

    @Test
    void configMovesTheOldFolderWritesMissingOptionsBackAndClamps() throws Exception {
        Path legacy = dir.resolve("config/magicule_infuser");
        Files.createDirectories(legacy);
        Files.writeString(legacy.resolve("config.json"),
                "{\"barrierOpacity\": 5, \"barrierRadiusHigh\": 999, \"chargePerInteraction\": 100}");
        InfuserConfig.migrateLegacyDir();
        InfuserConfig.loadOrCreate();
        assertFalse(Files.exists(legacy));
        JsonObject json = JsonParser.parseString(Files.readString(config("config.json"))).getAsJsonObject();
        assertTrue(json.has("bufferCapacity") && json.has("drillShardWeight"));
        assertTrue(json.get("_comment").getAsString().contains("7 tall \u2014 that"));
        assertEquals(1.0, InfuserConfig.barrierOpacity);
        assertEquals(InfuserConfig.BARRIER_RADIUS_LIMIT, InfuserConfig.barrierRadiusHigh);
        assertEquals(100, InfuserConfig.chargePerInteraction);
    }

    @Test
    void recipesMigrateTheOldFolderOfferDefaultsOnceAndSkipUnknownItems() throws Exception {
        Path old = config("recipes");
        Files.createDirectories(old);
        Files.writeString(old.resolve("shard.json"), SHARD_RECIPE);
        Files.writeString(old.resolve("ghost.json"), SHARD_RECIPE.replace(SHARD, "nomod:ghost"));
        game.run("/tme reload");
        assertEquals("shard", InfusionRecipeManager.findForItem(stack(SHARD)).id());
        assertFalse(recipeIds().contains("ghost"));
        assertTrue(recipeIds().contains("resurrection_bracelet"));

        edit("recipes.json", root -> root.getAsJsonArray("recipes").asList()
                .removeIf(r -> r.getAsJsonObject().get("id").getAsString().equals("resurrection_bracelet")));
        game.run("/tme reload");
        assertFalse(recipeIds().contains("resurrection_bracelet"));
        assertTrue(recipeIds().contains("shard"));
    }

    @Test
    void extractionFileHasTheCrystalsTakesEditsAndSkipsUnknownItems() throws Exception {
        game.run("/tme reload");
        String low = "tensura:low_quality_magic_crystal";
        assertEquals(4, ExtractionRegistry.all().size());
        edit("extraction.json", root -> {
            for (JsonElement e : root.getAsJsonArray("entries")) {
                if (e.getAsJsonObject().get("item").getAsString().equals(low)) e.getAsJsonObject().addProperty("magicule", 1234);
            }
            root.getAsJsonArray("entries").add(JsonParser.parseString("{\"item\":\"nomod:ghost\",\"magicule\":1}"));
        });
        game.run("/tme reload");
        assertEquals(1234, ExtractionRegistry.get(stack(low)).magicule());
        assertEquals(4, ExtractionRegistry.all().size());
    }
}
