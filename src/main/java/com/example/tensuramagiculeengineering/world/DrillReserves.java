package com.example.tensuramagiculeengineering.world;

import com.example.tensuramagiculeengineering.TensuraMagiculeEngineering;
import com.example.tensuramagiculeengineering.config.InfuserConfig;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Per-chunk "easy ore" budget for drills. Each chunk rolls its budget on first use from the
 * configured yield range; once it runs out, drills there cut at the reduced rate.
 */
public class DrillReserves extends SavedData {
    private static final String FILE = "tensura_magicule_engineering_drill";
    private static final String ENTRIES = "Chunks";
    private static final String X = "X";
    private static final String Z = "Z";
    private static final String LEFT = "Left";

    private final Map<Long, Integer> remaining = new HashMap<>();

    public static DrillReserves get(ServerLevel level) {
        return level.getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(DrillReserves::new, DrillReserves::load),
                FILE);
    }

    private static DrillReserves load(CompoundTag tag, HolderLookup.Provider registries) {
        DrillReserves data = new DrillReserves();
        for (Tag entry : tag.getList(ENTRIES, Tag.TAG_COMPOUND)) {
            CompoundTag row = (CompoundTag) entry;
            data.remaining.put(ChunkPos.asLong(row.getInt(X), row.getInt(Z)), row.getInt(LEFT));
        }
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        ListTag entries = new ListTag();
        remaining.forEach((key, left) -> {
            ChunkPos pos = new ChunkPos(key);
            CompoundTag row = new CompoundTag();
            row.putInt(X, pos.x);
            row.putInt(Z, pos.z);
            row.putInt(LEFT, left);
            entries.add(row);
        });
        tag.put(ENTRIES, entries);
        return tag;
    }

    /** Easy-ore blocks this chunk has left. Rolled on first ask, then kept. */
    public int remainingIn(ServerLevel level, ChunkPos chunk) {
        Integer known = remaining.get(chunk.toLong());
        if (known != null) return known;

        int rolled = roll(level, chunk);
        remaining.put(chunk.toLong(), rolled);
        setDirty();
        return rolled;
    }

    /**
     * Spends one easy-ore block in this chunk. Returns whether the block was easy ore; once the
     * budget is spent the chunk keeps answering false, so every block after that grinds at the
     * hard rate.
     */
    public boolean take(ServerLevel level, ChunkPos chunk) {
        int left = remainingIn(level, chunk);
        if (left <= 0) return false;

        remaining.put(chunk.toLong(), left - 1);
        setDirty();
        if (left == 1) {
            TensuraMagiculeEngineering.LOGGER.info(
                    "[TensuraMagiculeEngineering] Chunk {}, {} in {} has run out of easy ore; "
                            + "drills there now cut at the reduced rate.",
                    chunk.x, chunk.z, level.dimension().location());
        }
        return true;
    }

    /** Sets the easy-ore count for a chunk, clamped at zero. */
    public void set(ChunkPos chunk, int left) {
        remaining.put(chunk.toLong(), Math.max(0, left));
        setDirty();
    }

    private static int roll(ServerLevel level, ChunkPos chunk) {
        int low = Math.min(InfuserConfig.drillChunkYieldMin, InfuserConfig.drillChunkYieldMax);
        int high = Math.max(InfuserConfig.drillChunkYieldMin, InfuserConfig.drillChunkYieldMax);
        if (high <= 0) return 0;

        // Seeded from the world seed and chunk coordinates, so each chunk rolls deterministically.
        long seed = level.getSeed() ^ (chunk.x * 341873128712L + chunk.z * 132897987541L);
        RandomSource random = RandomSource.create(seed);
        return low + random.nextInt(high - low + 1);
    }
}
