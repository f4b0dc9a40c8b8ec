// Stand-in for Minecraft 1.21.1's CommandSourceStack: a command run by an op player.
package net.minecraft.commands;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.phys.Vec3;
public class CommandSourceStack {
    private final ServerPlayer player;
    public CommandSourceStack(ServerPlayer player) { this.player = player; }
    public boolean hasPermission(int level) { return level <= 4; }
    public ServerLevel getLevel() { return player.serverLevel(); }
    public Vec3 getPosition() { return player.position(); }
    public ServerPlayer getPlayer() { return player; }
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException { return player; }
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) { player.sendSystemMessage(message.get()); }
    public void sendFailure(Component message) { player.sendSystemMessage(message); }
}
