// Stand-in for Minecraft's SoundInstance.
package net.minecraft.client.resources.sounds;
import net.minecraft.resources.*;
import net.minecraft.util.*;
public interface SoundInstance {
	ResourceLocation getLocation();
	float getVolume();
	default boolean canStartSilent() { return false; }
	default boolean canPlaySound() { return true; }
	static RandomSource createUnseededRandom() { return RandomSource.create(); }
}
