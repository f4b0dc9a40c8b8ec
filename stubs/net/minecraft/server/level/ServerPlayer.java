// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.level.*;
public class ServerPlayer extends net.minecraft.world.entity.player.Player {
	public static final List<String> CHAT = new ArrayList<>();
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
	GameType mode = GameType.SURVIVAL;
	int counter;
	public ServerPlayer(ServerLevel l, String n) { super(l, n); }
	public ServerLevel serverLevel() { return (ServerLevel) level(); }
	public boolean isCreative() { return mode == GameType.CREATIVE; }
	public boolean setGameMode(GameType t) { boolean c = t != mode; mode = t; return c; }
	/**
	 * Messages go to the static CHAT list instead of a client connection.
	 */
	public void sendSystemMessage(Component m) { CHAT.add(m.getString()); }
	public void displayClientMessage(Component m, boolean b) { sendSystemMessage(m); }
	public OptionalInt openMenu(MenuProvider p) {
		// The counter never wraps, while Minecraft cycles container ids from 1 to 100.
		if (p != null) { closeContainer(); if ((containerMenu = p.createMenu(++counter, getInventory(), this)) != null) { net.minecraft.client.gui.screens.MenuScreens.open(containerMenu, getInventory(), p.getDisplayName()); return OptionalInt.of(counter); } }
		return OptionalInt.empty();
	}
	/**
	 * The written extra data is dropped, not sent to a client as in NeoForge.
	 */
	public OptionalInt openMenu(MenuProvider p, java.util.function.Consumer<RegistryFriendlyByteBuf> e) { e.accept(new RegistryFriendlyByteBuf(level().registryAccess())); return openMenu(p); }
	public class ServerPlayerGameMode {
		public GameType getGameModeForPlayer() { return mode; }
		public InteractionResult useItemOn(ServerPlayer p, Level l, net.minecraft.world.item.ItemStack st, InteractionHand h, net.minecraft.world.phys.BlockHitResult hit) {
			var s = l.getBlockState(hit.getBlockPos());
			if (!p.isSecondaryUseActive() || p.getMainHandItem().isEmpty() && p.getOffhandItem().isEmpty()) {
				var r = s.useItemOn(p.getItemInHand(h), l, p, h, hit);
				if (r.consumesAction()) return r.result();
				if (r == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && h == InteractionHand.MAIN_HAND) { var r2 = s.useWithoutItem(l, p, hit); if (r2.consumesAction()) return r2; }
			}
			if (st.isEmpty()) return InteractionResult.PASS;
			int n = st.getCount();
			var r = st.useOn(new net.minecraft.world.item.context.UseOnContext(p, h, hit));
			if (isCreative()) st.setCount(n);
			return r;
		}
	}
}
