// Stand-in for Minecraft 1.21.1's AbstractSoundInstance.
package net.minecraft.client.resources.sounds;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
public abstract class AbstractSoundInstance implements SoundInstance {
    protected final ResourceLocation location;
    protected final SoundSource source;
    protected float volume = 1, pitch = 1;
    protected double x, y, z;
    protected boolean looping;
    protected int delay;
    protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) { location = sound.getLocation(); this.source = source; }
    public ResourceLocation getLocation() { return location; }
    public float getVolume() { return volume; }
}
