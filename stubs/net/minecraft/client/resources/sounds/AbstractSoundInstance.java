// Stand-in for Minecraft's AbstractSoundInstance.
package net.minecraft.client.resources.sounds;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
public abstract class AbstractSoundInstance implements SoundInstance {
	protected final ResourceLocation location;
	protected float volume = 1, pitch = 1;
	protected double x, y, z;
	protected boolean looping;
	AbstractSoundInstance(SoundEvent s) { location = s.getLocation(); }
	public ResourceLocation getLocation() { return location; }
	/**
	 * Returns the field as is; Minecraft multiplies it by the resolved sound's own volume.
	 */
	public float getVolume() { return volume; }
}
