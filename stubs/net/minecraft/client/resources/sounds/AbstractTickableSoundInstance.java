// Stand-in for Minecraft's AbstractTickableSoundInstance.
package net.minecraft.client.resources.sounds;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
public abstract class AbstractTickableSoundInstance extends AbstractSoundInstance {
	boolean stopped;
	/**
	 * Ignores the source and random, which Minecraft stores on the sound.
	 */
	protected AbstractTickableSoundInstance(SoundEvent s, SoundSource source, RandomSource r) { super(s); }
	public abstract void tick();
	public boolean isStopped() { return stopped; }
	protected final void stop() { stopped = true; looping = false; }
}
