// Stand-in for NeoForge's PlayerEvent.
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.world.entity.player.*;
import net.neoforged.bus.api.*;
public class PlayerEvent extends Event {
	final Player p;
	PlayerEvent(Player p) { this.p = p; }
	public Player getEntity() { return p; }
	public static class Clone extends PlayerEvent {
		final Player o;
		final boolean d;
		public Clone(Player p, Player o, boolean d) { super(p); this.o = o; this.d = d; }
		public Player getOriginal() { return o; }
		public boolean isWasDeath() { return d; }
	}
	public static class PlayerRespawnEvent extends PlayerEvent { public PlayerRespawnEvent(Player p) { super(p); } }
}
