// Stand-in for NeoForge's LivingDeathEvent.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;
public class LivingDeathEvent extends Event implements ICancellableEvent {
	final LivingEntity e;
	/**
	 * The damage source is discarded.
	 */
	public LivingDeathEvent(LivingEntity e, net.minecraft.world.damagesource.DamageSource s) { this.e = e; }
	public LivingEntity getEntity() { return e; }
}
