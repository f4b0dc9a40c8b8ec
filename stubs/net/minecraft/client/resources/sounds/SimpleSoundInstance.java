// Stand-in for Minecraft's SimpleSoundInstance.
package net.minecraft.client.resources.sounds;
import net.minecraft.sounds.*;
public class SimpleSoundInstance extends AbstractSoundInstance {
	public SimpleSoundInstance(SoundEvent s, float v, float p) { super(s); volume = v; pitch = p; }
	public static SimpleSoundInstance forUI(SoundEvent s, float p) { return new SimpleSoundInstance(s, .25F, p); }
}
