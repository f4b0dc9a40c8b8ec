// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;
import net.minecraft.client.*;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.level.*;
public class ClientLevel extends Level {
	public ClientLevel(RegistryAccess r) { super(true, OVERWORLD, r); }
	public void tick() { gameTime++; tickBlockEntities(); }
	/**
	 * Ignores position, category and the delay flag, always playing at once, unlike Minecraft,
	 * which delays by distance.
	 */
	public void playLocalSound(BlockPos p, SoundEvent s, SoundSource source, float v, float pitch, boolean delayed) { Minecraft.getInstance().getSoundManager().play(new SimpleSoundInstance(s, v, pitch)); }
}
