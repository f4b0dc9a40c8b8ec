package com.example.tensuramagiculeengineering.recipe;

import com.example.tensuramagiculeengineering.TensuraMagiculeEngineering;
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

/**
 * What an item yields in the Magicule Extractors and the reactor, from {@code extraction.json} in the
 * mod's config folder, written with the Tensura crystal entries on first run.
 */
public final class ExtractionRegistry {

    /** An item's worth: {@code magicule} from one of it, taking {@code time} ticks. */
    public record Entry(String item, double magicule, int time) {
    }

    private static final List<Entry> ENTRIES = new ArrayList<>();

    private ExtractionRegistry() {}

    public static List<Entry> all() {
        return ENTRIES;
    }

    /** The entry for this stack's item, or null when it has none. */
    public static Entry get(ItemStack stack) {
        if (stack.isEmpty()) return null;
        String id = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
        for (Entry e : ENTRIES) {
            if (e.item().equals(id)) return e;
        }
        return null;
    }

    public static Path file() {
        return InfuserConfig.configDir().resolve("extraction.json");
    }

    public static void reload() {
        ENTRIES.clear();
        Path file = file();
        try {
            Files.createDirectories(file.getParent());
            if (Files.notExists(file)) {
                Files.writeString(file, DEFAULT_FILE);
                TensuraMagiculeEngineering.LOGGER.info(
                        "[TensuraMagiculeEngineering] Wrote default extraction entries to {}", file);
            }
            JsonObject root = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            for (JsonElement element : root.getAsJsonArray("entries")) {
                parse(element);
            }
        } catch (Exception e) {
            TensuraMagiculeEngineering.LOGGER.error(
                    "[TensuraMagiculeEngineering] Failed to read {}", file, e);
        }
        TensuraMagiculeEngineering.LOGGER.info(
                "[TensuraMagiculeEngineering] Loaded {} extraction entr(ies).", ENTRIES.size());
    }

    private static void parse(JsonElement element) {
        try {
            JsonObject json = element.getAsJsonObject();
            String item = json.get("item").getAsString();
            ResourceLocation rl = ResourceLocation.tryParse(item);
            if (rl == null || !BuiltInRegistries.ITEM.containsKey(rl)) {
                TensuraMagiculeEngineering.LOGGER.warn(
                        "[TensuraMagiculeEngineering] Extraction entry skipped: unknown item '{}'.", item);
                return;
            }
            int time = json.has("time") ? json.get("time").getAsInt() : 100;
            ENTRIES.add(new Entry(item, Math.max(0.0, json.get("magicule").getAsDouble()), Math.max(1, time)));
        } catch (Exception e) {
            TensuraMagiculeEngineering.LOGGER.error(
                    "[TensuraMagiculeEngineering] Failed to parse extraction entry {}: {}", element, e.toString());
        }
    }

    private static final String DEFAULT_FILE = """
            {
              "_comment": [
                "What the Magicule Extractors get out of one item, and what the reactor burns.",
                "'magicule' is the yield of one item, 'time' the ticks it takes (20 = 1s, default 100).",
                "extractorEfficiency and extractorSpeed in config.json scale both. Edit, then run /tme reload.",
                "Unknown item ids are skipped with a warning in the log."
              ],
              "entries": [
                { "item": "tensura:magic_ore_shard", "magicule": 500, "time": 40 },
                { "item": "tensura:low_quality_magic_crystal", "magicule": 2500, "time": 100 },
                { "item": "tensura:medium_quality_magic_crystal", "magicule": 7500, "time": 200 },
                { "item": "tensura:high_quality_magic_crystal", "magicule": 18000, "time": 400 }
              ]
            }
            """;
}
