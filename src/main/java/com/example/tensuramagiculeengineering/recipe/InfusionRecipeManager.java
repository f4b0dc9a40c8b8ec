/*
 * Keeps an in-memory list of infusion recipes read from one JSON file in the config directory, and
 * answers lookups against that list. reload is the entry point. It clears the list and, if the
 * file is missing, creates it by migrating an old per-recipe folder or by writing the built-in
 * text. It then merges in built-in recipes not yet offered and parses each entry into the shared
 * list. The lookups scan that list in file order, so they see whatever the last reload produced.
 */
package com.example.tensuramagiculeengineering.recipe;

import com.example.tensuramagiculeengineering.TensuraMagiculeEngineering;
import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Loads infusion recipes from one JSON file in the mod's config folder.
 *
 * When that file does not exist yet, the JSON files of an old {@code recipes/}
 * folder next to it are migrated into {@link #recipeFile()}; after that the folder
 * is no longer read and can be deleted.
 */
public final class InfusionRecipeManager {

    /**
     * Pretty printing is used whenever the file is rewritten, so people editing it by hand see one
     * key per line rather than a single compacted line.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Shared by every lookup. It is cleared at the start of reload and filled only by parse, so
     * after a reload that fails early it is empty.
     */
    private static final List<InfusionRecipe> RECIPES = new ArrayList<>();

    private InfusionRecipeManager() {}

    /**
     * Returns the live list, not a copy. A caller holding it sees it emptied and refilled by the
     * next reload, and any change made through it affects every lookup.
     */
    public static List<InfusionRecipe> all() {
        return RECIPES;
    }

    /** Whether the given item is the output of some recipe, i.e. is itself infused. */
    public static boolean isInfused(ItemStack stack) {
        if (stack.isEmpty()) return false;
        ResourceLocation key = BuiltInRegistries.ITEM.getKey(stack.getItem());
        // The registry key's namespace:path string is compared exactly with each recipe's output
        // string, as written in the JSON.
        String id = key.toString();
        for (InfusionRecipe r : RECIPES) {
            if (r.outputItem().equals(id)) return true;
        }
        return false;
    }

    /**
     * The first recipe in file order whose matches accepts the stack wins, so an earlier entry
     * shadows later ones. Null means no recipe applies, and callers must check for it.
     */
    public static InfusionRecipe find(ItemStack input) {
        for (InfusionRecipe r : RECIPES) {
            if (r.matches(input)) return r;
        }
        return null;
    }

    /** The recipe that consumes this item, ignoring how much of it is present. */
    public static InfusionRecipe findForItem(ItemStack input) {
        // Same first-match scan as find but through matchesItem. It also returns null when nothing
        // applies.
        for (InfusionRecipe r : RECIPES) {
            if (r.matchesItem(input)) return r;
        }
        return null;
    }

    /**
     * Resolved afresh on each call. Migration looks for the legacy recipes folder as a sibling of
     * this path.
     */
    public static Path recipeFile() {
        return InfuserConfig.configDir().resolve("recipes.json");
    }

    /** Returns the number of recipes loaded. */
    public static int reload() {
        // Cleared before any I/O, so a reload that fails to read or merge the file leaves the
        // lookups with no recipes rather than the previous set.
        RECIPES.clear();
        Path file = recipeFile();
        try {
            // Creates the config directory so the first-run write below does not fail on a fresh
            // install.
            Files.createDirectories(file.getParent());
            // The short-circuit stops migration from running once the file exists. When the file
            // is missing and migration finds no usable legacy recipe, the built-in text is written
            // instead.
            if (Files.notExists(file) && !migrateLegacyFolder(file)) {
                Files.writeString(file, defaultFile());
                TensuraMagiculeEngineering.LOGGER.info(
                        "[TensuraMagiculeEngineering] Wrote default recipes to {}", file);
            }
            // Merging runs before load, so newly offered defaults are parsed in the same reload.
            // An exception from the merge is caught below, and load is then not reached.
            addNewDefaults(file);
            load(file);
        } catch (Exception e) {
            TensuraMagiculeEngineering.LOGGER.error(
                    "[TensuraMagiculeEngineering] Failed to read {}", file, e);
        }
        // The count logged and returned is how many entries survived parsing and the item checks,
        // not how many are in the file.
        TensuraMagiculeEngineering.LOGGER.info(
                "[TensuraMagiculeEngineering] Loaded {} infusion recipe(s).", RECIPES.size());
        return RECIPES.size();
    }

    /**
     * Accepts two layouts: a bare array of entries, or an object whose recipes key holds the
     * array. Other top-level keys such as _comment and _defaults_added are ignored here.
     */
    private static void load(Path file) throws IOException {
        JsonElement root = JsonParser.parseString(Files.readString(file));
        JsonArray entries;
        if (root.isJsonArray()) {
            entries = root.getAsJsonArray();
        } else if (root.isJsonObject() && root.getAsJsonObject().has("recipes")) {
            // If recipes exists but is not an array, this call throws and reload's handler logs
            // the failure.
            entries = root.getAsJsonObject().getAsJsonArray("recipes");
        } else {
            // Any other shape, such as a bare string or an object without recipes, loads nothing
            // and only logs.
            TensuraMagiculeEngineering.LOGGER.error(
                    "[TensuraMagiculeEngineering] {} has no \"recipes\" array.", file);
            return;
        }
        for (int i = 0; i < entries.size(); i++) {
            parse(entries.get(i), i);
        }
    }

    private static void parse(JsonElement element, int index) {
        // The fallback label is one-based: the third entry with no id is logged as recipe_3. It is
        // set before the try so the error message below always has a label.
        String id = "recipe_" + (index + 1);
        try {
            JsonObject json = element.getAsJsonObject();
            if (json.has("id")) id = json.get("id").getAsString();

            // A missing input, output, item or magicule yields null here or below, and the
            // exception that follows drops only this entry. count and time are optional, and extra
            // keys such as _note are never read.
            JsonObject input = json.getAsJsonObject("input");
            JsonObject output = json.getAsJsonObject("output");

            String inputItem = input.get("item").getAsString();
            int inputCount = input.has("count") ? input.get("count").getAsInt() : 1;
            String outputItem = output.get("item").getAsString();
            int outputCount = output.has("count") ? output.get("count").getAsInt() : 1;
            double magicule = json.get("magicule").getAsDouble();
            int time = json.has("time") ? json.get("time").getAsInt() : 100;

            // Skip recipes whose items are not registered.
            if (!itemExists(inputItem)) {
                TensuraMagiculeEngineering.LOGGER.warn(
                        "[TensuraMagiculeEngineering] Recipe '{}' skipped: unknown input item '{}'.", id, inputItem);
                return;
            }
            if (!itemExists(outputItem)) {
                TensuraMagiculeEngineering.LOGGER.warn(
                        "[TensuraMagiculeEngineering] Recipe '{}' skipped: unknown output item '{}'.", id, outputItem);
                return;
            }

            // Values are clamped rather than rejected: a count of 0 or -3 becomes 1, a magicule of
            // -500 becomes 0.0 and a time of 0 becomes 1 tick. Entries are appended in file order,
            // which is the order find and findForItem search.
            RECIPES.add(new InfusionRecipe(id, inputItem, Math.max(1, inputCount),
                    Math.max(0.0, magicule), Math.max(1, time), outputItem, Math.max(1, outputCount)));
        } catch (Exception e) {
            // Any failure in this entry, such as a non-object entry or a value of the wrong type,
            // is logged with its label, and the loop in load continues with the next entry.
            TensuraMagiculeEngineering.LOGGER.error(
                    "[TensuraMagiculeEngineering] Failed to parse recipe '{}': {}", id, e.toString());
        }
    }

    private static boolean itemExists(String id) {
        // tryParse gives null for a string that is not a valid resource location, which counts as
        // unknown instead of throwing.
        ResourceLocation rl = ResourceLocation.tryParse(id);
        return rl != null && BuiltInRegistries.ITEM.containsKey(rl);
    }

    /** The key used to record which default recipe ids have already been offered. */
    private static final String OFFERED_KEY = "_defaults_added";

    /**
     * Adds default recipes that are new since this file was last written. A default
     * is only offered once: the ids offered are recorded under {@code _defaults_added},
     * so deleting a recipe means that it stays deleted. Default recipes without an
     * {@code id} are never added.
     */
    private static void addNewDefaults(Path file) throws IOException {
        // Reads the file independently of load, because this step may rewrite it before load reads
        // it.
        JsonElement parsed = JsonParser.parseString(Files.readString(file));
        JsonObject root;
        if (parsed.isJsonObject()) {
            root = parsed.getAsJsonObject();
        } else if (parsed.isJsonArray()) {
            root = new JsonObject();
            root.add("recipes", parsed.getAsJsonArray());
        } else {
            return;
        }
        if (!root.has("recipes") || !root.get("recipes").isJsonArray()) return;
        JsonArray recipes = root.getAsJsonArray("recipes");

        Set<String> offered = new LinkedHashSet<>();
        boolean hadList = root.has(OFFERED_KEY) && root.get(OFFERED_KEY).isJsonArray();
        if (hadList) {
            for (JsonElement e : root.getAsJsonArray(OFFERED_KEY)) {
                offered.add(e.getAsString());
            }
        } else {
            // No list yet: every id already in the file counts as offered, so a
            // default that is later deleted does not come back.
            for (JsonElement e : recipes) {
                // Each entry must be an object here. A non-object entry throws, reload catches it,
                // and load is then skipped for this reload.
                JsonObject r = e.getAsJsonObject();
                if (r.has("id")) offered.add(r.get("id").getAsString());
            }
        }

        List<String> added = new ArrayList<>();
        for (JsonElement element : defaultRecipes()) {
            JsonObject r = element.getAsJsonObject();
            if (!r.has("id")) continue;
            String id = r.get("id").getAsString();
            // LinkedHashSet.add returns false for an id already present, so each default is added
            // at most once. For example, a migrated file with ids foo and bar and no list gets all
            // five built-in recipes appended, and the list then holds seven ids.
            if (!offered.add(id)) continue;
            recipes.add(r);
            added.add(id);
        }

        // When nothing was added and a list already existed, the file is left untouched, so an
        // ordinary reload does not rewrite it. Without a list, the file is written once even if
        // nothing was added, to record the list.
        if (added.isEmpty() && hadList) return;

        JsonArray offeredArray = new JsonArray();
        // The list is written sorted, so its order does not depend on the order in which ids were
        // found.
        offered.stream().sorted().forEach(offeredArray::add);
        root.add(OFFERED_KEY, offeredArray);
        // The whole root object is written back, so other top-level keys such as _comment are
        // kept, though Gson's pretty printing replaces the existing layout.
        Files.writeString(file, GSON.toJson(root));
        if (!added.isEmpty()) {
            TensuraMagiculeEngineering.LOGGER.info(
                    "[TensuraMagiculeEngineering] Added {} new default recipe(s) to {}: {}. "
                            + "Delete them if you do not want them; they will not come back.",
                    added.size(), file, String.join(", ", added));
        }
    }

    /** The entries of the {@code recipes} array in the default file. */
    private static JsonArray defaultRecipes() {
        // Parses the text block on every call, so each returned entry is a fresh object that can
        // be appended to the file's array.
        return JsonParser.parseString(defaultFile())
                .getAsJsonObject().getAsJsonArray("recipes");
    }

    /**
     * Folds the JSON files of an old {@code recipes/} folder into the one file. Each
     * file's name becomes the entry's {@code id}; every other key is copied through
     * unchanged. Returns false when there was nothing to migrate.
     */
    private static boolean migrateLegacyFolder(Path file) throws IOException {
        // The legacy folder is listed without recursion and is never deleted or changed.
        Path legacy = file.getParent().resolve("recipes");
        if (!Files.isDirectory(legacy)) return false;

        JsonArray entries = new JsonArray();
        try (Stream<Path> paths = Files.list(legacy)) {
            // Only names ending in .json, in any letter case, are taken. They are sorted by path
            // so the migrated order is stable.
            List<Path> files = paths
                    .filter(p -> p.getFileName().toString().toLowerCase().endsWith(".json"))
                    .sorted()
                    .toList();
            for (Path path : files) {
                String name = path.getFileName().toString();
                try {
                    JsonObject old = JsonParser.parseString(Files.readString(path)).getAsJsonObject();
                    JsonObject entry = new JsonObject();
                    // The id is the file name minus its last five characters, so Crystal.JSON
                    // becomes Crystal. Any id key inside the old file is skipped, so the file name
                    // wins.
                    entry.addProperty("id", name.substring(0, name.length() - ".json".length()));
                    for (Map.Entry<String, JsonElement> field : old.entrySet()) {
                        if (!field.getKey().equals("id")) {
                            entry.add(field.getKey(), field.getValue());
                        }
                    }
                    entries.add(entry);
                } catch (Exception e) {
                    TensuraMagiculeEngineering.LOGGER.warn(
                            "[TensuraMagiculeEngineering] Could not migrate recipe '{}': {}", name, e.toString());
                }
            }
        }
        // If no file migrated, returning false lets reload write the built-in file instead.
        if (entries.isEmpty()) return false;

        // The written object has no _defaults_added. The merge step that reload runs next
        // therefore treats the migrated ids as offered and appends any built-in recipe with a
        // different id.
        JsonObject root = new JsonObject();
        root.addProperty("_comment",
                "Migrated from the old recipes/ folder, which is no longer read and can be deleted. "
                        + "Add or edit entries below, then run /tme reload.");
        root.add("recipes", entries);
        Files.writeString(file, GSON.toJson(root));
        TensuraMagiculeEngineering.LOGGER.info(
                "[TensuraMagiculeEngineering] Migrated {} recipe(s) from {} into {}. "
                        + "The old folder is no longer read and can be deleted.",
                entries.size(), legacy, file);
        return true;
    }

    /**
     * The file written on first run: the built-in recipes together with the list of
     * default ids it has already been given.
     */
    private static String defaultFile() {
        // Of this text, only recipes and _defaults_added are read by the code; _comment and the
        // one _note are there for people editing the file. The list names exactly the five recipe
        // ids in sorted order. On a first run the merge step therefore finds nothing new and,
        // since the list exists, does not rewrite the file.
        return """
                {
                  "_comment": [
                    "Every Magicule Infuser recipe lives in this file.",
                    "Edit the 'recipes' array below, then run /tme reload (or restart).",
                    "'id' is just a label used in the log and in JEI.",
                    "'count' is optional and defaults to 1. 'time' is in ticks (20 = 1s) and defaults to 100.",
                    "'magicule' is spent from the machine's buffer when the recipe completes.",
                    "Any registered item id works. Unknown ids are skipped with a warning in the log,",
                    "so the Tensura crystal recipes simply do nothing if Tensura isn't installed.",
                    "'_defaults_added' tracks which built-in recipes this file has already been given.",
                    "Delete a recipe and it stays deleted; remove its id from that list to get it back."
                  ],
                  "_defaults_added": [
                    "infused_high_quality_magic_crystal",
                    "infused_low_quality_magic_crystal",
                    "infused_medium_quality_magic_crystal",
                    "infused_precision_mechanism",
                    "resurrection_bracelet"
                  ],
                  "recipes": [
                    {
                      "id": "infused_low_quality_magic_crystal",
                      "input": { "item": "tensura:low_quality_magic_crystal", "count": 1 },
                      "magicule": 50000,
                      "time": 120,
                      "output": { "item": "tensura_magicule_engineering:infused_low_quality_magic_crystal", "count": 1 }
                    },
                    {
                      "id": "infused_medium_quality_magic_crystal",
                      "input": { "item": "tensura:medium_quality_magic_crystal", "count": 1 },
                      "magicule": 300000,
                      "time": 200,
                      "output": { "item": "tensura_magicule_engineering:infused_medium_quality_magic_crystal", "count": 1 }
                    },
                    {
                      "id": "infused_high_quality_magic_crystal",
                      "input": { "item": "tensura:high_quality_magic_crystal", "count": 1 },
                      "magicule": 1500000,
                      "time": 320,
                      "output": { "item": "tensura_magicule_engineering:infused_high_quality_magic_crystal", "count": 1 }
                    },
                    {
                      "_note": "Needs Create. Skipped with a log line when it is absent.",
                      "id": "infused_precision_mechanism",
                      "input": { "item": "create:precision_mechanism", "count": 1 },
                      "magicule": 250000,
                      "time": 300,
                      "output": { "item": "tensura_magicule_engineering:infused_precision_mechanism", "count": 1 }
                    },
                    {
                      "id": "resurrection_bracelet",
                      "input": { "item": "tensura_magicule_engineering:resurrection_bracelet", "count": 1 },
                      "magicule": 1500000,
                      "time": 400,
                      "output": { "item": "tensura_magicule_engineering:infused_resurrection_bracelet", "count": 1 }
                    }
                  ]
                }
                """;
    }
}
