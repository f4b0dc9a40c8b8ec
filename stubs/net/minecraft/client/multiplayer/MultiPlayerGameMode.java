// Stand-in for Minecraft's MultiPlayerGameMode.
package net.minecraft.client.multiplayer;
import net.minecraft.client.main.*;
public class MultiPlayerGameMode {
	public void handleInventoryButtonClick(int id, int b) {
		var p = StandInGame.get().player();
		var m = p.containerMenu;
		// Calls the server menu directly instead of sending a packet.
		if (m.containerId == id && m.clickMenuButton(p, b)) m.broadcastChanges();
	}
}
