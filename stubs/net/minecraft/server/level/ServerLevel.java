// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;
public class ServerLevel extends Level {
	final long seed;
	final DimensionDataStorage storage = new DimensionDataStorage();
	final Set<BlockPos> updates = new LinkedHashSet<>();
	public ServerLevel(net.minecraft.resources.ResourceKey<Level> d, RegistryAccess r, long seed, java.io.File f) { super(false, d, r); this.seed = seed; }
	public long getSeed() { return seed; }
	public DimensionDataStorage getDataStorage() { return storage; }
	public Iterable<net.minecraft.world.entity.Entity> getAllEntities() { return entities.stream().filter(e -> !e.isRemoved()).toList(); }
	public Set<BlockPos> takeClientUpdates() { var s = new LinkedHashSet<>(updates); updates.clear(); return s; }
	public void sendBlockUpdated(BlockPos p, BlockState a, BlockState b, int f) { updates.add(p); }
	protected void onBlockStateChange(BlockPos p, BlockState a, BlockState b) { updates.add(p); }
	/**
	 * The supplier is ignored, and unlike Minecraft there are no weather, chunk or scheduled
	 * ticks.
	 */
	public void tick(java.util.function.BooleanSupplier b) { gameTime++; tickEntities(); tickBlockEntities(); }
}
