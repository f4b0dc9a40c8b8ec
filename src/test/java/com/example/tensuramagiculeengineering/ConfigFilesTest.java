/*
 * Tests the JSON config files and the reload command against a temporary config folder. Each edit
 * reloads first, so the file exists in its current form. It then parses the file, changes one
 * named array, writes the file back and reloads again, and the test checks that reload's message.
 * The tests check the recipe count, the recipe and extraction lookups, the migration of the legacy
 * folder, clamping of out-of-range options, and how unknown item ids are skipped.
 */
package com.example.tensuramagiculeengineering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.example.tensuramagiculeengineering.recipe.ExtractionRegistry;
import com.example.tensuramagiculeengineering.recipe.InfusionRecipeManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** config.json, recipes.json, extraction.json and /tme reload. */
class ConfigFilesTest extends TempConfigGameTest {
    /**
     * A shard recipe costing 10 magicule over 5 ticks. It is added to recipes.json, saved as a
     * legacy recipe file, and saved again with its item swapped for an unknown one.
     */
    private static final String SHARD = "tensura:magic_ore_shard", RECIPE = "{\"input\":{\"item\":\"" + SHARD
            + "\"},\"magicule\":10,\"time\":5,\"output\":{\"item\":\"" + MOD + "infused_steel_ingot\"}}";

    private Path config(String file) {
        return dir.resolve("config/tensura_magicule_engineering/" + file);
    }

    /** Reloads, changes the file's array, reloads again; what that printed. */
    private String edit(String file, String array, Consumer<JsonArray> change) throws Exception {
        // The first reload makes sure the file exists before it is read.
        run("/tme reload");
        JsonObject root = JsonParser.parseString(Files.readString(config(file))).getAsJsonObject();
        change.accept(root.getAsJsonArray(array));
        // The file is written back in compact form, which the reload must parse.
        Files.writeString(config(file), root.toString());
        return run("/tme reload");
    }

    private static ItemStack stack(String id) {
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)));
    }

    private static List<String> recipes() {
        return InfusionRecipeManager.all().stream().map(r -> r.id()).toList();
    }

    @Test
    void reloadReportsTheNewCountAndAppliesEdits() throws Exception {
        // Adding one recipe gives a count of 6, so the default file held five.
        has(edit("recipes.json", "recipes", a -> a.add(JsonParser.parseString(RECIPE))),
                "Reloaded the config, extraction entries and 6 infusion recipe(s).");
        // The added recipe is now the one found for a shard.
        assertEquals(10, InfusionRecipeManager.findForItem(stack(SHARD)).magicule());
    }

    @Test
    void configMovesTheOldFolderWritesMissingOptionsBackAndClamps() throws Exception {
        Path legacy = dir.resolve("config/magicule_infuser");
        Files.createDirectories(legacy);
        // Out-of-range values: opacity 5 must clamp to 1.0 and radius 999 to the limit, while
        // chargePerInteraction 100 is kept.
        Files.writeString(legacy.resolve("config.json"), "{\"barrierOpacity\": 5, \"barrierRadiusHigh\": 999, \"chargePerInteraction\": 100}");
        InfuserConfig.migrateLegacyDir();
        InfuserConfig.loadOrCreate();
        assertFalse(Files.exists(legacy));
        String json = Files.readString(config("config.json"));
        // Options missing from the legacy file are written back, together with an explanatory text
        // passage.
        has(json, "\"bufferCapacity\"", "\"drillShardWeight\"", "7 tall \u2014 that");
        assertEquals(1.0, InfuserConfig.barrierOpacity);
        assertEquals(InfuserConfig.BARRIER_RADIUS_LIMIT, InfuserConfig.barrierRadiusHigh);
        assertEquals(100, InfuserConfig.chargePerInteraction);
    }

    @Test
    void recipesMigrateTheOldFolderOfferDefaultsOnceAndSkipUnknownItems() throws Exception {
        // The legacy recipes folder holds a shard recipe and one for an unknown item.
        Files.createDirectories(config("recipes"));
        Files.writeString(config("recipes/shard.json"), RECIPE);
        Files.writeString(config("recipes/ghost.json"), RECIPE.replace(SHARD, "nomod:ghost"));
        // The assertTrue checks that the default file held the bracelet recipe; after it is
        // removed and the file reloaded, it must not come back.
        edit("recipes.json", "recipes", a -> assertTrue(a.asList().removeIf(r -> r.toString().contains("\"resurrection_bracelet\""))));
        // The migrated recipe takes its id from its file name, shard.
        assertEquals("shard", InfusionRecipeManager.findForItem(stack(SHARD)).id());
        assertFalse(recipes().contains("ghost") || recipes().contains("resurrection_bracelet"));
    }

    @Test
    void extractionFileHasTheCrystalsTakesEditsAndSkipsUnknownItems() throws Exception {
        edit("extraction.json", "entries", a -> {
            a.get(1).getAsJsonObject().addProperty("magicule", 1234);
            a.add(JsonParser.parseString("{\"item\":\"nomod:ghost\",\"magicule\":1}"));
        });
        assertEquals(1234, ExtractionRegistry.get(stack(LOW)).magicule());
        // Four entries after adding the unknown one shows it is skipped; index 1 is the low
        // crystal, whose value becomes 1234.
        assertEquals(4, ExtractionRegistry.all().size());
    }
}
