// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
public interface SoundEvents {
	SoundEvent BEACON_AMBIENT = reg("beacon.ambient"), BEACON_ACTIVATE = reg("beacon.activate"), BEACON_DEACTIVATE = reg("beacon.deactivate"),
		CONDUIT_AMBIENT = reg("conduit.ambient"), CONDUIT_ACTIVATE = reg("conduit.activate"), CONDUIT_DEACTIVATE = reg("conduit.deactivate"),
		RESPAWN_ANCHOR_AMBIENT = reg("respawn_anchor.ambient"), COMPARATOR_CLICK = reg("comparator.click");
	private static SoundEvent reg(String id) { return Registry.register(BuiltInRegistries.SOUND_EVENT, id = "block." + id, new SoundEvent(ResourceLocation.withDefaultNamespace(id))); }
}
