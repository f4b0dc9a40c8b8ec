// Stand-in for Minecraft 1.21.1's SoundManager: prints what starts playing, ticks the tickable sounds.
package net.minecraft.client.sounds;
import java.util.*;
import net.minecraft.client.resources.sounds.*;
public class SoundManager {
    private final List<TickableSoundInstance> playing = new ArrayList<>();
    public void play(SoundInstance s) {
        if (s.getVolume() <= 0 && !s.canStartSilent()) return;
        System.out.println("[sound] " + s.getLocation());
        if (s instanceof TickableSoundInstance t) playing.add(t);
    }
    public boolean isActive(SoundInstance s) { return playing.contains(s); }
    public void stop() { playing.clear(); }
    public void tick() { for (TickableSoundInstance s : List.copyOf(playing)) { if (!s.isStopped()) s.tick(); if (s.isStopped()) playing.remove(s); } }
}
