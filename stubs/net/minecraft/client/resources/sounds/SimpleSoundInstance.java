// Stand-in for Minecraft 1.21.1's SimpleSoundInstance.
package net.minecraft.client.resources.sounds;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
public class SimpleSoundInstance extends AbstractSoundInstance {
    public SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, RandomSource random, double x, double y, double z) { super(sound, source, random); this.volume = volume; this.pitch = pitch; this.x = x; this.y = y; this.z = z; }
    public static SimpleSoundInstance forUI(SoundEvent sound, float pitch) { return new SimpleSoundInstance(sound, SoundSource.MASTER, 0.25F, pitch, SoundInstance.createUnseededRandom(), 0, 0, 0); }
}
