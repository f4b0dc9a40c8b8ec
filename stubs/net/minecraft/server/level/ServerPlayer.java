// Stand-in for Minecraft 1.21.1's ServerPlayer: chat lines land in CHAT, menus open on MenuScreens.
package net.minecraft.server.level;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
public class ServerPlayer extends Player {
    public static final List<String> CHAT = new ArrayList<>();
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private int containerCounter;
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    public boolean isCreative() { return gameMode.getGameModeForPlayer() == GameType.CREATIVE; }
    public boolean setGameMode(GameType t) { return gameMode.changeGameModeForPlayer(t); }
    public void sendSystemMessage(Component message) { CHAT.add(message.getString()); }
    public void displayClientMessage(Component message, boolean actionBar) { CHAT.add(message.getString()); }
    public OptionalInt openMenu(MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        closeContainer();
        containerMenu = provider.createMenu(containerCounter = containerCounter % 100 + 1, getInventory(), this);
        if (containerMenu == null) return OptionalInt.empty();
        MenuScreens.open(containerMenu, getInventory(), provider.getDisplayName());
        return OptionalInt.of(containerCounter);
    }
    public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) { extraData.accept(new RegistryFriendlyByteBuf(level().registryAccess())); return openMenu(provider); }
}
