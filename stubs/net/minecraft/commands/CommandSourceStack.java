// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
public record CommandSourceStack(ServerPlayer getPlayer) {
	/**
	 * Grants every level up to 4, unlike Minecraft, which checks the source's own permission
	 * level.
	 */
	public boolean hasPermission(int level) { return level <= 4; }
	public ServerLevel getLevel() { return getPlayer.serverLevel(); }
	public ServerPlayer getPlayerOrException() { return getPlayer; }
	public void sendSuccess(Supplier<Component> message, boolean log) { getPlayer.sendSystemMessage(message.get()); }
	public void sendFailure(Component message) { getPlayer.sendSystemMessage(message); }
}
