// Stand-in for Minecraft 1.21.1's SoundEvents.
package net.minecraft.sounds;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
public final class SoundEvents {
    public static final SoundEvent BEACON_AMBIENT = reg("block.beacon.ambient"), BEACON_ACTIVATE = reg("block.beacon.activate"), BEACON_DEACTIVATE = reg("block.beacon.deactivate"),
        CONDUIT_AMBIENT = reg("block.conduit.ambient"), CONDUIT_ACTIVATE = reg("block.conduit.activate"), CONDUIT_DEACTIVATE = reg("block.conduit.deactivate"),
        RESPAWN_ANCHOR_AMBIENT = reg("block.respawn_anchor.ambient"), COMPARATOR_CLICK = reg("block.comparator.click");
    private static SoundEvent reg(String id) { ResourceLocation rl = ResourceLocation.withDefaultNamespace(id); return Registry.register(BuiltInRegistries.SOUND_EVENT, rl, SoundEvent.createVariableRangeEvent(rl)); }
}
