// Stand-in for Minecraft's SoundManager.
package net.minecraft.client.sounds;
import java.util.*;
import net.minecraft.client.resources.sounds.*;
public class SoundManager {
	final List<AbstractTickableSoundInstance> playing = new ArrayList<>();
	/**
	 * Prints the sound id instead of playing it, and tracks only tickable sounds, so isActive is
	 * false for all others.
	 */
	public void play(SoundInstance s) {
		if (!s.canPlaySound() || s.getVolume() <= 0 && !s.canStartSilent()) return;
		System.out.println("[sound] " + s.getLocation());
		if (s instanceof AbstractTickableSoundInstance t) playing.add(t);
	}
	public boolean isActive(SoundInstance s) { return playing.contains(s); }
	public void stop() { playing.clear(); }
	public void tick() { for (var s : List.copyOf(playing)) { if (!s.isStopped()) s.tick(); if (s.isStopped()) playing.remove(s); } }
}
