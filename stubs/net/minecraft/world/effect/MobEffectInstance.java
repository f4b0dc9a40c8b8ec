// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;
import net.minecraft.core.*;
public class MobEffectInstance {
	Holder<MobEffect> effect;
	int duration;
	public MobEffectInstance(Holder<MobEffect> e, int d) { effect = e; duration = d; }
	public Holder<MobEffect> getEffect() { return effect; }
	public int getDuration() { return duration; }
	/**
	 * A duration of -1 is not treated as infinite.
	 */
	public boolean tick() { return --duration > 0; }
}
