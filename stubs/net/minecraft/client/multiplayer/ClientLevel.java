// Stand-in for Minecraft 1.21.1's ClientLevel: the client's mirror of the server level.
package net.minecraft.client.multiplayer;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
public class ClientLevel extends Level {
    public ClientLevel(RegistryAccess registries) { super(true, Level.OVERWORLD, registries); }
    public List<? extends Player> players() { return List.of(); }
    public void tick() { gameTime++; tickBlockEntities(); }
    public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
        Minecraft.getInstance().getSoundManager().play(new SimpleSoundInstance(sound, source, volume, pitch, random, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5));
    }
}
