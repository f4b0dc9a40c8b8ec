// Stand-in for Minecraft 1.21.1's ServerLevel; takeClientUpdates() hands the changed positions to the stand-in client.
package net.minecraft.server.level;
import java.util.*;
import java.util.function.BooleanSupplier;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
public class ServerLevel extends Level {
    private final long seed;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final Set<BlockPos> clientUpdates = new LinkedHashSet<>();
    public ServerLevel(ResourceKey<Level> dimension, RegistryAccess registries, long seed, java.io.File dataFolder) { super(false, dimension, registries); this.seed = seed; }
    public long getSeed() { return seed; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public List<ServerPlayer> players() { return entities.stream().filter(e -> e instanceof ServerPlayer && !e.isRemoved()).map(e -> (ServerPlayer) e).toList(); }
    public Iterable<Entity> getAllEntities() { return List.copyOf(entities); }
    public Set<BlockPos> takeClientUpdates() { Set<BlockPos> s = new LinkedHashSet<>(clientUpdates); clientUpdates.clear(); return s; }
    public void sendBlockUpdated(BlockPos pos, BlockState old, BlockState now, int flags) { clientUpdates.add(pos); }
    protected void onBlockStateChange(BlockPos pos, BlockState old, BlockState now) { clientUpdates.add(pos); }
    public void tick(BooleanSupplier haveTime) { gameTime++; tickEntities(); tickBlockEntities(); }
}
