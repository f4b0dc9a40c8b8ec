// Stand-in for Minecraft 1.21.1's SoundInstance.
package net.minecraft.client.resources.sounds;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
public interface SoundInstance {
    ResourceLocation getLocation();
    float getVolume();
    default boolean canStartSilent() { return false; }
    static RandomSource createUnseededRandom() { return RandomSource.create(); }
}
