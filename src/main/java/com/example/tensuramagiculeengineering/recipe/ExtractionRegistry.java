/*
 * Holds the extraction table, each entry an item id, magicule yield and time, read from
 * extraction.json in the config folder. reload clears and refills the shared static list, writing
 * the default table first when the file is absent, and get looks a stack up in it. Until reload
 * runs the list is empty, so every lookup returns null.
 */
package com.example.tensuramagiculeengineering.recipe;

import static com.example.tensuramagiculeengineering.TensuraMagiculeEngineering.LOGGER;

import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** What an item yields in the extractors and the reactor, from {@code extraction.json}. */
public final class ExtractionRegistry {

    public record Entry(String item, double magicule, int time) { }

    private static final List<Entry> ENTRIES = new ArrayList<>();

    private ExtractionRegistry() {}

    /**
     * Returns the live list, which changes on the next reload.
     */
    public static List<Entry> all() { return ENTRIES; }

    public static Entry get(ItemStack stack) {
        if (stack.isEmpty()) return null;
        // Ids come in namespace:path form, so an entry must spell its item the same way to match.
        String id = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
        // Linear search; with duplicate items the first entry wins.
        return ENTRIES.stream().filter(e -> e.item().equals(id)).findFirst().orElse(null);
    }

    /** Reads the file, written with the defaults when missing; unknown items are skipped. */
    public static void reload() {
        // Clearing first means a failed read leaves only the entries added before the error.
        ENTRIES.clear();
        Path file = InfuserConfig.configDir().resolve("extraction.json");
        try {
            if (Files.notExists(file)) Files.writeString(file, DEFAULTS);
            for (JsonElement element : JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonArray("entries")) {
                JsonObject json = element.getAsJsonObject();
                String item = json.get("item").getAsString();
                ResourceLocation rl = ResourceLocation.tryParse(item);
                // tryParse gives null for a malformed id; such ids and unregistered items are
                // logged and skipped without ending the read.
                if (rl == null || !BuiltInRegistries.ITEM.containsKey(rl)) {
                    LOGGER.warn("[TensuraMagiculeEngineering] Extraction entry skipped: unknown item '{}'.", item);
                } else {
                    // A missing magicule value throws and ends the read; a missing time becomes
                    // 100.
                    ENTRIES.add(new Entry(item, json.get("magicule").getAsDouble(), json.has("time") ? json.get("time").getAsInt() : 100));
                }
            }
        } catch (Exception e) {
            // Any failure, from file access to malformed JSON, stops the remaining entries.
            LOGGER.error("[TensuraMagiculeEngineering] Failed to read {}", file, e);
        }
        LOGGER.info("[TensuraMagiculeEngineering] Loaded {} extraction entr(ies).", ENTRIES.size());
    }

    private static final String DEFAULTS = """
            {
              "entries": [
                { "item": "tensura:magic_ore_shard", "magicule": 500, "time": 40 },
                { "item": "tensura:low_quality_magic_crystal", "magicule": 2500, "time": 100 },
                { "item": "tensura:medium_quality_magic_crystal", "magicule": 7500, "time": 200 },
                { "item": "tensura:high_quality_magic_crystal", "magicule": 18000, "time": 400 }
              ]
            }
            """;
}
