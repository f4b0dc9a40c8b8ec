package com.example.tensuramagiculeengineering.config;

import com.example.tensuramagiculeengineering.TensuraMagiculeEngineering;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.fml.loading.FMLPaths;

/**
 * The machines' tunable numbers, in {@code <gameDir>/config/tensura_magicule_engineering/config.json}.
 * {@link #loadOrCreate()} writes any missing option back to the file, along
 * with a {@code _comment} entry describing every option.
 */
public final class InfuserConfig {

    /**
     * Pretty printing keeps the rewritten file readable for hand editing. JsonObject keeps
     * insertion order, so existing keys stay where they were and new ones land at the end.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** Maximum stored magicule. */
    public static double bufferCapacity = 1_500_000.0;
    /** Magicule pulled from a player per charge interaction. */
    public static double chargePerInteraction = 250.0;
    /** Whether players in creative mode get charged for free. */
    public static boolean creativeFreeCharge = true;

    /** Barrier radius granted by the low infused crystal tier, in blocks (0 disables that tier). */
    public static double barrierRadiusLow = 48.0;
    /** Barrier radius granted by the medium infused crystal tier, in blocks (0 disables that tier). */
    public static double barrierRadiusMedium = 96.0;
    /** Barrier radius granted by the high infused crystal tier, in blocks (0 disables that tier). */
    public static double barrierRadiusHigh = 192.0;
    /** Hard ceiling on any barrier radius; a value above this is clamped down to it. */
    public static final double BARRIER_RADIUS_LIMIT = 256.0;
    /** Whether an active barrier shoves hostile mobs back out of its field. */
    public static boolean barrierRepelsMobs = true;
    /** How hard a repelled mob is shoved. */
    public static double barrierRepelStrength = 0.35;
    /** How solid the dome looks, 0 (invisible) to 1 (fully opaque). Per-player and visual-only. */
    public static double barrierOpacity = 1.0;
    /** How loud the machines run, 0 (silent) to 1 (full). Per-player and
     *  sound-only. */
    public static double machineSoundVolume = 1.0;
    /** Magicule a barrier holds in reserve, drawn down each tick by the field. */
    public static double barrierBufferCapacity = 20_000.0;
    /** Fixed magicule spent per tick while the field stands, before the per-block cost. */
    public static double barrierUpkeepBase = 5.0;
    /** Extra magicule per tick per block of radius, added on top of {@link #barrierUpkeepBase}. */
    public static double barrierUpkeepPerBlock = 0.01;

    /** Magicule a Magicule Extractor can hold, and how fast it hands it out. */
    public static double extractorCapacity = 20_000.0;
    /**
     * Per tick. At 500, a full 20,000 buffer drains in 40 ticks, two seconds at 20 ticks per
     * second.
     */
    public static double extractorOutputRate = 500.0;
    /** Multiplies every extraction entry's time. Below 1 is faster, above 1 slower. */
    public static double extractorSpeed = 1.0;
    /** Fraction of an entry's magicule that survives, 0 to 1. */
    public static double extractorEfficiency = 1.0;
    /** Capacity and output of the Infused Magicule Extractor. It shares the
     *  plain one's speed and efficiency. */
    public static double infusedExtractorCapacity = 500_000.0;
    /**
     * Per tick. A full 500,000 buffer drains in 500,000 / 2,500 = 200 ticks.
     */
    public static double infusedExtractorOutputRate = 2_500.0;

    /** Magicule a single Magicule Conduit segment holds in transit. */
    public static double conduitCapacity = 2_000.0;
    /** Most a whole network of connected conduits moves in one tick. */
    public static double conduitTransferRate = 400.0;
    /** Fraction lost in transit, 0 to 1. */
    public static double conduitLoss = 0.0;
    /** Whether a conduit network feeds a Magicule Infuser's charge buffer. */
    public static boolean conduitsFeedInfusers = true;
    /** Whether a conduit network may drain one's buffer instead. */
    public static boolean conduitsDrainInfusers = false;

    /** Capacity and transfer rate of a Magisteel Conduit segment. Loss and
     *  infuser interaction are shared with the base conduit. A run of both
     *  grades moves at the slower one's rate. */
    public static double magisteelConduitCapacity = 16_000.0;
    /**
     * Eight times the base conduit on both counts: 16,000 against 2,000, and 3,200 against 400. A
     * mixed run moves at the slower rate, so one base segment holds it to 400.
     */
    public static double magisteelConduitTransferRate = 3_200.0;

    /** Magicule a Restoration Pod holds, what it hands back per tick, and what
     *  fraction of that spend reaches the rester. */
    public static double restorationPodCapacity = 100_000.0;
    /**
     * Per tick. A full 100,000 pod spends out in 2,000 ticks; at efficiency 0.5 the rester gets 25
     * of each 50.
     */
    public static double restorationPodRate = 50.0;
    /** 0 to 1. */
    public static double restorationPodEfficiency = 1.0;

    /** Edge length of the smallest and largest capacitor the structure may make,
     *  shell included, in blocks. Clamped to between {@link #CAPACITOR_SIZE_FLOOR}
     *  and {@link #CAPACITOR_SIZE_LIMIT}. */
    public static int capacitorMinSize = 3;
    public static int capacitorMaxSize = 7;
    /**
     * Also bounds the reactor sizes and heights through size(). The COMMENT text quotes 3 and 17.
     */
    public static final int CAPACITOR_SIZE_FLOOR = 3;
    public static final int CAPACITOR_SIZE_LIMIT = 17;
    /** Magicule an empty shell holds, and what each cell adds. */
    public static double capacitorBaseCapacity = 100_000.0;
    /**
     * Capacity is base plus cells times this. Four cells give 100,000 + 4 × 500,000 = 2,100,000.
     */
    public static double capacitorCellCapacity = 500_000.0;
    /** Most one port moves per tick, in or out. */
    public static double capacitorTransferRate = 5000.0;

    /** Footprint and height a Magicule Reactor may take, shell included, in
     *  blocks. A tower must also clear its own footprint by 2. */
    public static int reactorMinSize = 3;
    /**
     * Defaults allow 3 to 5 wide and 5 to 15 tall. The smallest 3-wide tower that clears its
     * footprint by 2 is exactly reactorMinHeight, 5.
     */
    public static int reactorMaxSize = 5;
    public static int reactorMinHeight = 5;
    public static int reactorMaxHeight = 15;
    /** Magicule a reactor holds before it stops burning, and what it creates per
     *  tick at full heat: {@code base + coil * coils}. */
    public static double reactorBufferCapacity = 200_000.0;
    /**
     * With four coils at full heat: 200 + 60 × 4 = 440 magicule per tick.
     */
    public static double reactorBaseRate = 200.0;
    public static double reactorCoilRate = 60.0;
    /** Extra yield over a crystal's base worth: base plus {@code coil * coils}. */
    public static double reactorBaseYield = 0.25;
    /** Fraction of an infused crystal's magicule a reactor gives back, at most 1.
     *  Infused crystals get no coil multiplier. */
    public static double reactorInfusedReturn = 0.7;
    /**
     * With four coils the extra yield is 0.25 + 0.08 × 4 = 0.57 over the crystal's base worth.
     */
    public static double reactorCoilYield = 0.08;
    /** Ticks from cold to full output. Zero disables the ramp. */
    public static int reactorSpinUpTicks = 200;
    /** Magicule per tick per RPM of shaft speed. */
    public static double dynamoRatePerRpm = 1.0 / 32.0;
    /** Stress the dynamo draws. */
    public static double dynamoStress = 256.0;
    public static double dynamoBufferCapacity = 5_000.0;
    public static double dynamoOutputRate = 200.0;

    /** Ticks a reactor may run with nowhere to put its output before it
     *  explodes ({@code 0} disables). */
    public static int reactorMeltdownTicks = 1200;
    /** Explosion strength when it happens. TNT is 4. */
    public static double reactorMeltdownPower = 6.0;
    /** How far the wreck spreads {@link #reactorContaminationEffect}, and for how
     *  many minutes. */
    public static double reactorContaminationRadius = 12.0;
    public static int reactorContaminationMinutes = 15;
    public static String reactorContaminationEffect = "tensura:magicule_poison";
    /** Most one port moves per tick. */
    public static double reactorOutputRate = 20_000.0;

    /** Bounds for what a fresh seam under one chunk starts out holding, rolled
     *  once when the chunk is first drilled. The seam never replenishes. */
    public static int drillChunkYieldMin = 24;
    /**
     * Defaults give between 24 and 96 pieces under each chunk before the slowdown applies.
     */
    public static int drillChunkYieldMax = 96;
    /** How many times longer one piece of ore takes once the seam is spent, so a
     *  worked-out chunk keeps producing at a reduced rate rather than stopping. */
    public static double drillDepletedSlowdown = 3.0;
    /** Flux the rig draws every tick while cutting, and the flux it buffers. */
    public static double drillEnergyPerTick = 4096.0;
    /**
     * A full buffer covers 200,000 / 4,096, about 48 ticks of cutting.
     */
    public static double drillEnergyCapacity = 200_000.0;
    /** Ticks of cutting per piece of ore, fresh seam. */
    public static int drillTicksPerCrystal = 6000;
    /**
     * Per piece the deep rig spends 8,192 × 1,200 = 9,830,400 flux, against 4,096 × 6,000 =
     * 24,576,000 for the plain rig. That is twice the draw for a fifth of the time.
     */
    public static double deepDrillEnergyPerTick = 8192.0;
    public static double deepDrillEnergyCapacity = 400_000.0;
    /**
     * 1,200 ticks is one minute at 20 per second, against five minutes for the plain rig.
     */
    public static int deepDrillTicksPerOre = 1200;
    /** What comes up the shaft, shared by both rigs: ordinary ore, its deepslate
     *  twin, and a crystal shard. */
    public static int drillOreWeight = 72;
    public static int drillDeepslateWeight = 22;
    /**
     * The defaults sum to 100 (72 + 22 + 6).
     */
    public static int drillShardWeight = 6;

    private InfuserConfig() {
    }

    /** Our folder under {@code config/}, as of the mod rename. */
    public static Path configDir() {
        return FMLPaths.CONFIGDIR.get().resolve("tensura_magicule_engineering");
    }

    /**
     * Moves the pre-rename {@code magicule_infuser} folder to {@link #configDir()}.
     *
     * <p>Skipped when our folder already exists or when the old folder is absent.
     */
    public static void migrateLegacyDir() {
        // Must run before loadOrCreate. That method creates this folder, and once it exists the
        // check below returns early, so the old folder would never be moved.
        Path current = configDir();
        // When both folders exist, the new one wins and the old one is left in place.
        if (Files.exists(current)) {
            return;
        }
        Path legacy = FMLPaths.CONFIGDIR.get().resolve("magicule_infuser");
        // Only a directory counts. A plain file with the old name is ignored.
        if (!Files.isDirectory(legacy)) {
            return;
        }
        try {
            // If the move throws, nothing is copied. The old folder stays where it was, and
            // loadOrCreate then fills a fresh folder with defaults.
            Files.move(legacy, current);
            TensuraMagiculeEngineering.LOGGER.info("[TensuraMagiculeEngineering] Moved config from {} to {} after the mod rename.", legacy, current);
        } catch (Exception e) {
            TensuraMagiculeEngineering.LOGGER.warn("[TensuraMagiculeEngineering] Could not move the old config folder {} to {} ({}). Defaults will be written; move it across by hand to keep your recipes.", legacy, current, e.toString());
        }
    }

    /**
     * Reads the config, filling in any options missing from the file with the
     * current defaults and writing the file back when anything was added.
     */
    public static void loadOrCreate() {
        try {
            Path dir = configDir();
            // Creating the folder first lets writeString below create config.json. It does nothing
            // when the folder already exists.
            Files.createDirectories(dir);
            Path file = dir.resolve("config.json");

            // If the file's top level is not a JSON object, getAsJsonObject throws. That lands in
            // the catch below and the file is not rewritten.
            JsonObject json = Files.exists(file)
                    ? JsonParser.parseString(Files.readString(file)).getAsJsonObject()
                    : new JsonObject();
            // read runs before fillGaps so each missing key is written with the value its field
            // holds after reading. That is usually the default, but a cross-check can change it:
            // with capacitorMinSize 9 and no capacitorMaxSize in the file, capacitorMaxSize is
            // raised to 9 and 9 is what gets written. Fields also keep what an earlier load gave
            // them, so on a second call a key deleted from the file keeps its previous value and
            // that value is written back, not the default.
            read(json);
            // Only missing keys are added. Values already in the file are never rewritten, so a
            // radius of 999 stays in the file while the field holds 256.
            if (fillGaps(json)) {
                // Skipped when nothing was added, so a complete file with the current _comment is
                // never touched.
                Files.writeString(file, GSON.toJson(json));
                TensuraMagiculeEngineering.LOGGER.info("[TensuraMagiculeEngineering] Wrote config options to {}", file);
            }

            // Logs the clamped values, not what the file says.
            TensuraMagiculeEngineering.LOGGER.info(
                    "[TensuraMagiculeEngineering] Loaded config (capacity={}, charge={}, barrier radii {}/{}/{}, repel={}).",
                    bufferCapacity, chargePerInteraction, barrierRadiusLow, barrierRadiusMedium, barrierRadiusHigh, barrierRepelsMobs);
        } catch (Exception e) {
            // Fields assigned before the failing key keep their file values. Only the fields after
            // it keep their defaults, or whatever an earlier load left in them.
            TensuraMagiculeEngineering.LOGGER.error(
                    "[TensuraMagiculeEngineering] Failed to load config, using defaults.", e);
        }
    }

    /**
     * Each key is optional, and an absent key leaves its field as it is. A value of the wrong JSON
     * type throws out of this method partway through.
     */
    private static void read(JsonObject json) {
        if (json.has("bufferCapacity")) {
            bufferCapacity = json.get("bufferCapacity").getAsDouble();
        }
        if (json.has("chargePerInteraction")) {
            chargePerInteraction = json.get("chargePerInteraction").getAsDouble();
        }
        if (json.has("creativeFreeCharge")) {
            creativeFreeCharge = json.get("creativeFreeCharge").getAsBoolean();
        }
        if (json.has("barrierRadiusLow")) {
            barrierRadiusLow = radius(json.get("barrierRadiusLow").getAsDouble());
        }
        if (json.has("barrierRadiusMedium")) {
            barrierRadiusMedium = radius(json.get("barrierRadiusMedium").getAsDouble());
        }
        if (json.has("barrierRadiusHigh")) {
            barrierRadiusHigh = radius(json.get("barrierRadiusHigh").getAsDouble());
        }
        if (json.has("barrierRepelsMobs")) {
            barrierRepelsMobs = json.get("barrierRepelsMobs").getAsBoolean();
        }
        if (json.has("barrierRepelStrength")) {
            barrierRepelStrength = Math.max(0.0, json.get("barrierRepelStrength").getAsDouble());
        }
        if (json.has("barrierOpacity")) {
            barrierOpacity = clamp01(json.get("barrierOpacity").getAsDouble());
        }
        if (json.has("machineSoundVolume")) {
            machineSoundVolume = clamp01(json.get("machineSoundVolume").getAsDouble());
        }
        if (json.has("barrierBufferCapacity")) {
            barrierBufferCapacity = positive(json.get("barrierBufferCapacity").getAsDouble());
        }
        if (json.has("barrierUpkeepBase")) {
            barrierUpkeepBase = positive(json.get("barrierUpkeepBase").getAsDouble());
        }
        if (json.has("barrierUpkeepPerBlock")) {
            barrierUpkeepPerBlock = positive(json.get("barrierUpkeepPerBlock").getAsDouble());
        }
        if (json.has("extractorCapacity")) {
            extractorCapacity = positive(json.get("extractorCapacity").getAsDouble());
        }
        if (json.has("extractorOutputRate")) {
            extractorOutputRate = positive(json.get("extractorOutputRate").getAsDouble());
        }
        if (json.has("extractorSpeed")) {
            // A speed of 0 or below becomes 0.01, so the multiplier never reaches zero and an
            // entry's time shrinks at most a hundredfold.
            extractorSpeed = Math.max(0.01, json.get("extractorSpeed").getAsDouble());
        }
        if (json.has("extractorEfficiency")) {
            extractorEfficiency = clamp01(json.get("extractorEfficiency").getAsDouble());
        }
        if (json.has("infusedExtractorCapacity")) {
            infusedExtractorCapacity = positive(json.get("infusedExtractorCapacity").getAsDouble());
        }
        if (json.has("infusedExtractorOutputRate")) {
            infusedExtractorOutputRate = positive(json.get("infusedExtractorOutputRate").getAsDouble());
        }
        if (json.has("conduitCapacity")) {
            conduitCapacity = positive(json.get("conduitCapacity").getAsDouble());
        }
        if (json.has("conduitTransferRate")) {
            conduitTransferRate = positive(json.get("conduitTransferRate").getAsDouble());
        }
        if (json.has("conduitLoss")) {
            conduitLoss = clamp01(json.get("conduitLoss").getAsDouble());
        }
        if (json.has("conduitsFeedInfusers")) {
            conduitsFeedInfusers = json.get("conduitsFeedInfusers").getAsBoolean();
        }
        if (json.has("conduitsDrainInfusers")) {
            conduitsDrainInfusers = json.get("conduitsDrainInfusers").getAsBoolean();
        }
        if (json.has("magisteelConduitCapacity")) {
            magisteelConduitCapacity = positive(json.get("magisteelConduitCapacity").getAsDouble());
        }
        if (json.has("magisteelConduitTransferRate")) {
            magisteelConduitTransferRate = positive(json.get("magisteelConduitTransferRate").getAsDouble());
        }
        if (json.has("restorationPodCapacity")) {
            restorationPodCapacity = positive(json.get("restorationPodCapacity").getAsDouble());
        }
        if (json.has("restorationPodRate")) {
            restorationPodRate = positive(json.get("restorationPodRate").getAsDouble());
        }
        if (json.has("restorationPodEfficiency")) {
            restorationPodEfficiency = clamp01(json.get("restorationPodEfficiency").getAsDouble());
        }
        if (json.has("capacitorMinSize")) {
            capacitorMinSize = size(json.get("capacitorMinSize").getAsInt());
        }
        if (json.has("capacitorMaxSize")) {
            capacitorMaxSize = size(json.get("capacitorMaxSize").getAsInt());
        }
        // Runs after both sizes are read, so it sees the file's values. The max is raised to meet
        // the min and the min is never lowered: min 9 and max 5 both end up 9.
        if (capacitorMaxSize < capacitorMinSize) {
            capacitorMaxSize = capacitorMinSize;
        }
        if (json.has("capacitorBaseCapacity")) {
            capacitorBaseCapacity = positive(json.get("capacitorBaseCapacity").getAsDouble());
        }
        if (json.has("capacitorCellCapacity")) {
            capacitorCellCapacity = positive(json.get("capacitorCellCapacity").getAsDouble());
        }
        if (json.has("capacitorTransferRate")) {
            capacitorTransferRate = positive(json.get("capacitorTransferRate").getAsDouble());
        }
        if (json.has("reactorMinSize")) {
            // Reactor sizes and heights go through the same size() bounds as the capacitor, 3 to
            // 17.
            reactorMinSize = size(json.get("reactorMinSize").getAsInt());
        }
        if (json.has("reactorMaxSize")) {
            reactorMaxSize = size(json.get("reactorMaxSize").getAsInt());
        }
        if (reactorMaxSize < reactorMinSize) {
            reactorMaxSize = reactorMinSize;
        }
        if (json.has("reactorMinHeight")) {
            reactorMinHeight = size(json.get("reactorMinHeight").getAsInt());
        }
        if (json.has("reactorMaxHeight")) {
            reactorMaxHeight = size(json.get("reactorMaxHeight").getAsInt());
        }
        // Because of size(), reactorMaxHeight never exceeds 17 whatever the file says.
        if (reactorMaxHeight < reactorMinHeight) {
            reactorMaxHeight = reactorMinHeight;
        }
        if (json.has("reactorBufferCapacity")) {
            reactorBufferCapacity = positive(json.get("reactorBufferCapacity").getAsDouble());
        }
        if (json.has("reactorBaseRate")) {
            reactorBaseRate = positive(json.get("reactorBaseRate").getAsDouble());
        }
        if (json.has("reactorCoilRate")) {
            reactorCoilRate = positive(json.get("reactorCoilRate").getAsDouble());
        }
        if (json.has("reactorBaseYield")) {
            // Only floored at 0; the extra yield has no ceiling, unlike reactorInfusedReturn
            // below.
            reactorBaseYield = positive(json.get("reactorBaseYield").getAsDouble());
        }
        if (json.has("reactorCoilYield")) {
            reactorCoilYield = positive(json.get("reactorCoilYield").getAsDouble());
        }
        if (json.has("reactorInfusedReturn")) {
            // clamp01 is what keeps the infused return at or below 1.
            reactorInfusedReturn = clamp01(json.get("reactorInfusedReturn").getAsDouble());
        }
        if (json.has("dynamoRatePerRpm")) {
            dynamoRatePerRpm = positive(json.get("dynamoRatePerRpm").getAsDouble());
        }
        if (json.has("dynamoStress")) {
            dynamoStress = positive(json.get("dynamoStress").getAsDouble());
        }
        if (json.has("dynamoBufferCapacity")) {
            dynamoBufferCapacity = positive(json.get("dynamoBufferCapacity").getAsDouble());
        }
        if (json.has("dynamoOutputRate")) {
            dynamoOutputRate = positive(json.get("dynamoOutputRate").getAsDouble());
        }
        if (json.has("reactorMeltdownTicks")) {
            reactorMeltdownTicks = Math.max(0, json.get("reactorMeltdownTicks").getAsInt());
        }
        if (json.has("reactorMeltdownPower")) {
            reactorMeltdownPower = positive(json.get("reactorMeltdownPower").getAsDouble());
        }
        if (json.has("reactorContaminationRadius")) {
            reactorContaminationRadius = positive(json.get("reactorContaminationRadius").getAsDouble());
        }
        if (json.has("reactorContaminationMinutes")) {
            reactorContaminationMinutes = Math.max(0, json.get("reactorContaminationMinutes").getAsInt());
        }
        if (json.has("reactorContaminationEffect")) {
            // Taken as written; nothing here checks that the id names a real effect.
            reactorContaminationEffect = json.get("reactorContaminationEffect").getAsString();
        }
        if (json.has("reactorOutputRate")) {
            reactorOutputRate = positive(json.get("reactorOutputRate").getAsDouble());
        }
        if (json.has("reactorSpinUpTicks")) {
            reactorSpinUpTicks = Math.max(0, json.get("reactorSpinUpTicks").getAsInt());
        }
        if (json.has("drillChunkYieldMin")) {
            drillChunkYieldMin = Math.max(0, json.get("drillChunkYieldMin").getAsInt());
        }
        if (json.has("drillChunkYieldMax")) {
            drillChunkYieldMax = Math.max(0, json.get("drillChunkYieldMax").getAsInt());
        }
        // Same rule as the capacitor: the max is raised to the min, so min 50 and max 20 both end
        // at 50.
        if (drillChunkYieldMax < drillChunkYieldMin) {
            drillChunkYieldMax = drillChunkYieldMin;
        }
        if (json.has("drillDepletedSlowdown")) {
            // Floored at 1, so a spent seam is never faster than a fresh one.
            drillDepletedSlowdown = Math.max(1.0, json.get("drillDepletedSlowdown").getAsDouble());
        }
        if (json.has("drillEnergyPerTick")) {
            drillEnergyPerTick = positive(json.get("drillEnergyPerTick").getAsDouble());
        }
        if (json.has("drillEnergyCapacity")) {
            drillEnergyCapacity = positive(json.get("drillEnergyCapacity").getAsDouble());
        }
        if (json.has("drillTicksPerCrystal")) {
            // At least one tick per piece, so cutting time is never zero.
            drillTicksPerCrystal = Math.max(1, json.get("drillTicksPerCrystal").getAsInt());
        }
        if (json.has("deepDrillEnergyPerTick")) {
            deepDrillEnergyPerTick = positive(json.get("deepDrillEnergyPerTick").getAsDouble());
        }
        if (json.has("deepDrillEnergyCapacity")) {
            deepDrillEnergyCapacity = positive(json.get("deepDrillEnergyCapacity").getAsDouble());
        }
        if (json.has("deepDrillTicksPerOre")) {
            deepDrillTicksPerOre = Math.max(1, json.get("deepDrillTicksPerOre").getAsInt());
        }
        if (json.has("drillOreWeight")) {
            // Each weight is floored at 0 on its own.
            drillOreWeight = Math.max(0, json.get("drillOreWeight").getAsInt());
        }
        if (json.has("drillDeepslateWeight")) {
            drillDeepslateWeight = Math.max(0, json.get("drillDeepslateWeight").getAsInt());
        }
        if (json.has("drillShardWeight")) {
            drillShardWeight = Math.max(0, json.get("drillShardWeight").getAsInt());
        }
    }

    /**
     * Used for capacitor and reactor sizes and heights alike. A value above 17 becomes 17, and
     * anything below 3, negatives included, becomes 3.
     */
    private static int size(int value) {
        return Math.max(CAPACITOR_SIZE_FLOOR, Math.min(value, CAPACITOR_SIZE_LIMIT));
    }

    /**
     * Floors at 0.0 but keeps 0 itself, so zero counts as allowed here. It is written as a
     * comparison rather than Math.max so that NaN also comes out as 0.0.
     */
    private static double positive(double value) {
        return value > 0.0 ? value : 0.0;
    }

    /**
     * The negated test sends NaN, zero and negatives to 0.0. Math.min alone would pass NaN
     * through.
     */
    private static double clamp01(double value) {
        if (!(value > 0.0)) {
            return 0.0;
        }
        return Math.min(value, 1.0);
    }

    /**
     * Writes the documentation comment if absent or outdated and any option
     * still missing, so the file shows what controls what and a new option
     * appears in existing files the first time it is loaded.
     *
     * @return whether the JSON object was modified
     */
    private static boolean fillGaps(JsonObject json) {
        boolean changed = false;
        // Compared by content, so any edit to COMMENT makes every existing file be rewritten once
        // on its next load. A _comment holding an object or null makes getAsString throw, and the
        // load fails into the catch.
        if (!json.has("_comment") || !COMMENT.equals(json.get("_comment").getAsString())) {
            json.addProperty("_comment", COMMENT);
            changed = true;
        }
        // Uses |= rather than || so every call runs. Short-circuiting would stop adding keys after
        // the first change.
        changed |= addMissing(json, "bufferCapacity", bufferCapacity);
        changed |= addMissing(json, "chargePerInteraction", chargePerInteraction);
        changed |= addMissing(json, "creativeFreeCharge", creativeFreeCharge);
        changed |= addMissing(json, "barrierRadiusLow", barrierRadiusLow);
        changed |= addMissing(json, "barrierRadiusMedium", barrierRadiusMedium);
        changed |= addMissing(json, "barrierRadiusHigh", barrierRadiusHigh);
        changed |= addMissing(json, "barrierRepelsMobs", barrierRepelsMobs);
        changed |= addMissing(json, "barrierRepelStrength", barrierRepelStrength);
        changed |= addMissing(json, "barrierOpacity", barrierOpacity);
        changed |= addMissing(json, "machineSoundVolume", machineSoundVolume);
        changed |= addMissing(json, "barrierBufferCapacity", barrierBufferCapacity);
        changed |= addMissing(json, "barrierUpkeepBase", barrierUpkeepBase);
        changed |= addMissing(json, "barrierUpkeepPerBlock", barrierUpkeepPerBlock);
        changed |= addMissing(json, "extractorCapacity", extractorCapacity);
        changed |= addMissing(json, "extractorOutputRate", extractorOutputRate);
        changed |= addMissing(json, "extractorSpeed", extractorSpeed);
        changed |= addMissing(json, "extractorEfficiency", extractorEfficiency);
        changed |= addMissing(json, "infusedExtractorCapacity", infusedExtractorCapacity);
        changed |= addMissing(json, "infusedExtractorOutputRate", infusedExtractorOutputRate);
        changed |= addMissing(json, "conduitCapacity", conduitCapacity);
        changed |= addMissing(json, "conduitTransferRate", conduitTransferRate);
        changed |= addMissing(json, "conduitLoss", conduitLoss);
        changed |= addMissing(json, "conduitsFeedInfusers", conduitsFeedInfusers);
        changed |= addMissing(json, "conduitsDrainInfusers", conduitsDrainInfusers);
        changed |= addMissing(json, "magisteelConduitCapacity", magisteelConduitCapacity);
        changed |= addMissing(json, "magisteelConduitTransferRate", magisteelConduitTransferRate);
        changed |= addMissing(json, "restorationPodCapacity", restorationPodCapacity);
        changed |= addMissing(json, "restorationPodRate", restorationPodRate);
        changed |= addMissing(json, "restorationPodEfficiency", restorationPodEfficiency);
        changed |= addMissing(json, "capacitorMinSize", capacitorMinSize);
        changed |= addMissing(json, "capacitorMaxSize", capacitorMaxSize);
        changed |= addMissing(json, "capacitorBaseCapacity", capacitorBaseCapacity);
        changed |= addMissing(json, "capacitorCellCapacity", capacitorCellCapacity);
        changed |= addMissing(json, "capacitorTransferRate", capacitorTransferRate);
        changed |= addMissing(json, "reactorMinSize", reactorMinSize);
        changed |= addMissing(json, "reactorMaxSize", reactorMaxSize);
        changed |= addMissing(json, "reactorMinHeight", reactorMinHeight);
        changed |= addMissing(json, "reactorMaxHeight", reactorMaxHeight);
        changed |= addMissing(json, "reactorBufferCapacity", reactorBufferCapacity);
        changed |= addMissing(json, "reactorBaseRate", reactorBaseRate);
        changed |= addMissing(json, "reactorCoilRate", reactorCoilRate);
        changed |= addMissing(json, "reactorBaseYield", reactorBaseYield);
        changed |= addMissing(json, "reactorCoilYield", reactorCoilYield);
        changed |= addMissing(json, "reactorInfusedReturn", reactorInfusedReturn);
        changed |= addMissing(json, "dynamoRatePerRpm", dynamoRatePerRpm);
        changed |= addMissing(json, "dynamoStress", dynamoStress);
        changed |= addMissing(json, "dynamoBufferCapacity", dynamoBufferCapacity);
        changed |= addMissing(json, "dynamoOutputRate", dynamoOutputRate);
        changed |= addMissing(json, "reactorMeltdownTicks", reactorMeltdownTicks);
        changed |= addMissing(json, "reactorMeltdownPower", reactorMeltdownPower);
        changed |= addMissing(json, "reactorContaminationRadius", reactorContaminationRadius);
        changed |= addMissing(json, "reactorContaminationMinutes", reactorContaminationMinutes);
        changed |= addMissing(json, "reactorContaminationEffect", reactorContaminationEffect);
        changed |= addMissing(json, "reactorSpinUpTicks", reactorSpinUpTicks);
        changed |= addMissing(json, "reactorOutputRate", reactorOutputRate);
        changed |= addMissing(json, "drillChunkYieldMin", drillChunkYieldMin);
        changed |= addMissing(json, "drillChunkYieldMax", drillChunkYieldMax);
        changed |= addMissing(json, "drillDepletedSlowdown", drillDepletedSlowdown);
        changed |= addMissing(json, "drillEnergyPerTick", drillEnergyPerTick);
        changed |= addMissing(json, "drillEnergyCapacity", drillEnergyCapacity);
        changed |= addMissing(json, "drillTicksPerCrystal", drillTicksPerCrystal);
        changed |= addMissing(json, "deepDrillEnergyPerTick", deepDrillEnergyPerTick);
        changed |= addMissing(json, "deepDrillEnergyCapacity", deepDrillEnergyCapacity);
        changed |= addMissing(json, "deepDrillTicksPerOre", deepDrillTicksPerOre);
        changed |= addMissing(json, "drillOreWeight", drillOreWeight);
        changed |= addMissing(json, "drillDeepslateWeight", drillDeepslateWeight);
        changed |= addMissing(json, "drillShardWeight", drillShardWeight);
        return changed;
    }

    /**
     * Separate overloads keep each field's JSON type. The int options are written without a
     * decimal point (3, not 3.0), and the booleans as true or false.
     */
    private static boolean addMissing(JsonObject json, String key, int value) {
        if (json.has(key)) {
            return false;
        }
        json.addProperty(key, value);
        return true;
    }

    private static boolean addMissing(JsonObject json, String key, double value) {
        if (json.has(key)) {
            return false;
        }
        json.addProperty(key, value);
        return true;
    }

    private static boolean addMissing(JsonObject json, String key, String value) {
        if (json.has(key)) {
            return false;
        }
        json.addProperty(key, value);
        return true;
    }

    private static boolean addMissing(JsonObject json, String key, boolean value) {
        if (json.has(key)) {
            return false;
        }
        json.addProperty(key, value);
        return true;
    }

    /** Clamp a configured radius into {@code [0, BARRIER_RADIUS_LIMIT]}. */
    private static double radius(double value) {
        // As in clamp01, the negated test turns NaN into 0.0, which disables that tier.
        if (!(value > 0.0)) {
            return 0.0;
        }
        return Math.min(value, BARRIER_RADIUS_LIMIT);
    }

    /**
     * The numbers in this text (256, 3, 17, a 5-wide reactor at least 7 tall) repeat
     * BARRIER_RADIUS_LIMIT, the size bounds and the reactor defaults by hand. Changing those
     * values leaves this text out of date.
     */
    private static final String COMMENT =
            "Magicule Infuser: bufferCapacity = max stored magicule; "
                    + "chargePerInteraction = magicule pulled from a player per charge; "
                    + "creativeFreeCharge = creative players charge for free. "
                    + "Magicule Barrier Field: barrierRadius* = field radius in blocks for each "
                    + "grade of infused crystal (0 disables that grade; capped at 256); "
                    + "barrierRepelsMobs = shove hostile mobs back out of a field; "
                    + "barrierRepelStrength = how hard they are shoved; "
                    + "barrierOpacity = how solid the dome looks, 0 to 1 (visual only, per player); "
                    + "machineSoundVolume = how loud the machines run, 0 to 1 (per player, "
                    + "changes nothing else); "
                    + "barrierBufferCapacity = magicule a barrier holds in reserve; "
                    + "barrierUpkeepBase + barrierUpkeepPerBlock * radius = what it costs per "
                    + "tick to keep the field up, and a barrier with an empty buffer drops its "
                    + "field until fed (set both to 0 to run free). "
                    + "Magicule Extractor: extractorCapacity = magicule it can hold; "
                    + "extractorOutputRate = most it hands out per tick; "
                    + "extractorSpeed multiplies every entry's time (below 1 is faster); "
                    + "extractorEfficiency = fraction of an entry's yield that survives, 0 to 1. "
                    + "Infused Magicule Extractor: infusedExtractorCapacity / "
                    + "infusedExtractorOutputRate = the same two settings for the infused grade, "
                    + "which shares the plain one's speed and efficiency. "
                    + "Magicule Conduit: conduitCapacity = magicule held in transit per segment; "
                    + "conduitTransferRate = most a whole network moves per tick; "
                    + "conduitLoss = fraction lost in transit, 0 to 1; "
                    + "conduitsFeedInfusers / conduitsDrainInfusers = whether conduits may fill or "
                    + "empty an infuser's buffer. Magisteel Conduit: magisteelConduitCapacity / "
                    + "magisteelConduitTransferRate = the same two settings for the heavier grade "
                    + "of cable, which shares the loss and infuser toggles above. A run made of "
                    + "both grades moves at the slower one's rate. "
                    + "Restoration Pod: restorationPodCapacity = what it holds; "
                    + "restorationPodRate = magicule returned per tick to whoever is resting in it; "
                    + "restorationPodEfficiency = fraction of what it spends that reaches them, "
                    + "0 to 1. "
                    + "Magicule Capacitor: capacitorMinSize / capacitorMaxSize = shortest and "
                    + "longest edge the structure may have, shell included (never below 3 or above "
                    + "17); capacitorBaseCapacity = what an empty shell holds; "
                    + "capacitorCellCapacity = extra capacity per Magicule Cell inside it; "
                    + "capacitorTransferRate = most one port moves per tick, in or out. "
                    + "Magicule Reactor: reactorMinSize / reactorMaxSize = narrowest and widest "
                    + "footprint the tower may have, shell included; reactorMinHeight / "
                    + "reactorMaxHeight = how tall it may stand. A tower must also clear its own "
                    + "footprint by 2, so a 5-wide reactor is at least 7 tall \u2014 that "
                    + "is what keeps it a spire rather than a second capacitor; "
                    + "reactorBufferCapacity = magicule it holds before it stops burning; "
                    + "reactorBaseRate + reactorCoilRate * coils = magicule per tick at full heat; "
                    + "reactorBaseYield + reactorCoilYield * coils = extra yield over a crystal's "
                    + "base worth, which is what makes a reactor worth building over an extractor "
                    + "on the same fuel (the trade is speed: a small reactor is slower per crystal "
                    + "than an extractor, a mid-sized one matches it); "
                    + "reactorInfusedReturn = fraction of an infused crystal's magicule a reactor "
                    + "gives back (never above 1: infused crystals are magicule you already paid "
                    + "for, so they burn at a loss and get no coil multiplier, and extractors will "
                    + "not take them at all); "
                    + "reactorSpinUpTicks = how long a cold reactor takes to reach full output "
                    + "(0 disables spin-up); "
                    + "reactorOutputRate = most one port moves per tick. "
                    + "A full buffer does NOT stop the burn: reactorMeltdownTicks = how long it "
                    + "may run with nowhere to put the result before it explodes (0 disables "
                    + "meltdowns), reactorMeltdownPower = blast size (TNT is 4), and the wreck "
                    + "leaves reactorContaminationEffect over reactorContaminationRadius blocks "
                    + "for reactorContaminationMinutes minutes. The reactor burns whatever the "
                    + "extractor accepts, so its fuel list is extraction.json too. "
                    + "Magicule Dynamo (needs Create): dynamoRatePerRpm = magicule per tick per "
                    + "RPM of shaft speed; dynamoStress = stress it draws; dynamoBufferCapacity / "
                    + "dynamoOutputRate = what it holds and how fast it hands it out. "
                    + "Slow but needs no fuel. "
                    + "Magicule Drill (needs Immersive Engineering): drillChunkYieldMin / "
                    + "drillChunkYieldMax = the easy seam under one chunk, rolled once and NEVER "
                    + "replenished; drillDepletedSlowdown = how many times longer one piece of ore "
                    + "takes once that seam is spent, so a worked-out chunk keeps producing at a "
                    + "reduced rate rather than stopping; drillEnergyPerTick = flux drawn every "
                    + "tick while cutting; drillEnergyCapacity = flux the rig buffers; "
                    + "drillTicksPerCrystal = ticks of cutting per piece of ore, still named for "
                    + "what the rig used to produce; drillOreWeight / drillDeepslateWeight / "
                    + "drillShardWeight = what comes up the shaft, shared by both rigs. "
                    + "Magicule Deep Drill (the 7x7): deepDrillEnergyPerTick / "
                    + "deepDrillEnergyCapacity / deepDrillTicksPerOre, the same three meanings. "
                    + "Both rigs draw on the same reserve under a chunk, so the big one is a faster "
                    + "way through it and not a way around it. "
                    + "Extraction entries live in extraction.json.";
}
