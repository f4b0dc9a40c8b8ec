// Stand-in for Minecraft 1.21.1's MultiPlayerGameMode: what the client sends reaches the server player at once.
package net.minecraft.client.multiplayer;
import net.minecraft.client.main.StandInGame;
import net.minecraft.world.entity.player.Player;
public class MultiPlayerGameMode {
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        Player p = StandInGame.get().player();
        if (p.containerMenu != null && p.containerMenu.containerId == containerId && p.containerMenu.clickMenuButton(p, buttonId)) p.containerMenu.broadcastChanges();
    }
}
