// Stand-in for Minecraft's DimensionDataStorage.
package net.minecraft.world.level.storage;
import java.util.*;
import net.minecraft.world.level.saveddata.*;
public class DimensionDataStorage {
	Map<String, SavedData> cache = new HashMap<>();
	/**
	 * Never loads from disk, unlike Minecraft.
	 */
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> f, String n) { return (T) cache.computeIfAbsent(n, k -> f.constructor().get()); }
}
