// Stand-in for Minecraft's game and NeoForge's mod loader.
package net.minecraft.client.main;
import static net.minecraft.world.InteractionHand.*;
import com.simibubi.create.content.equipment.goggles.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.registries.*;
import snownee.jade.*;
import snownee.jade.api.*;
import top.theillusivec4.curios.api.*;
public class StandInGame {
	static { System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory"); }
	static StandInGame I;
	final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
	final Minecraft mc = Minecraft.getInstance();
	Commands commands;
	ServerLevel level;
	ServerPlayer player;
	ClientLevel client;
	public static StandInGame get() {
		if (I == null) try { I = new StandInGame(); I.boot(); I.newWorld(); } catch (Exception e) { throw new RuntimeException(e); }
		return I;
	}
	public ServerLevel level() { return level; }
	public ServerPlayer player() { return player; }
	public ClientLevel clientLevel() { return client; }
	void boot() throws Exception {
		var cl = getClass().getClassLoader();
		String own = new String(cl.getResourceAsStream("META-INF/neoforge.mods.toml").readAllBytes()).split("modId=\"")[1].split("\"")[0];
		List<Class<?>> all = new ArrayList<>(), mods = new ArrayList<>();
		for (var u : Collections.list(cl.getResources(""))) if (u.getProtocol().equals("file")) {
			var d = Path.of(u.toURI());
			try (var s = Files.walk(d)) { for (var f : (Iterable<Path>) s::iterator) try { all.add(Class.forName(d.relativize(f).toString().replace(File.separatorChar, '.').replace(".class", ""), false, cl)); } catch (Throwable e) {} }
		}
		// The mod whose id is read from neoforge.mods.toml is constructed after every other @Mod
		// class found, the others in reverse discovery order, whereas NeoForge orders mods by
		// their declared dependencies.
		for (var c : all) if (c.isAnnotationPresent(Mod.class)) mods.add(id(c).equals(own) ? mods.size() : 0, c);
		mods.forEach(c -> ModList.get().ids.add(id(c)));
		Bootstrap.bootStrap();
		for (var c : mods) {
			var k = c.getConstructors()[0];
			// Each constructor gets the shared mod bus, Dist.CLIENT and a fresh ModContainer for
			// any other parameter, where NeoForge passes the mod's own container and the actual
			// side.
			k.newInstance(Arrays.stream(k.getParameterTypes()).map(t -> t == IEventBus.class ? modBus : t == Dist.class ? Dist.CLIENT : new ModContainer()).toArray());
		}
		for (var c : all) if (c.isAnnotationPresent(EventBusSubscriber.class)) (c.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
		for (var r : BuiltInRegistries.REGISTRY) modBus.post(new RegisterEvent(r));
		for (Event e : List.of(new RegisterCapabilitiesEvent(), new FMLCommonSetupEvent(), new FMLClientSetupEvent(), new RegisterMenuScreensEvent(), new EntityRenderersEvent.RegisterRenderers(), new ModelEvent.RegisterAdditional(), new RegisterColorHandlersEvent.Block(), new RegisterColorHandlersEvent.Item()))
			if (modBus.post(e) instanceof ParallelDispatchEvent p) p.work.forEach(Runnable::run);
		Jade.loadPlugins(all.stream().filter(c -> c.isAnnotationPresent(WailaPlugin.class)).toList());
		commands = new Commands();
	}
	static String id(Class<?> c) { return c.getAnnotation(Mod.class).value(); }
	public void newWorld() {
		if (level != null) NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
		mc.setScreen(null); mc.getSoundManager().stop();
		level = new ServerLevel(Level.OVERWORLD, RegistryAccess.EMPTY, 12345L, null);
		mc.level = client = new ClientLevel(RegistryAccess.EMPTY);
		spawn(new ServerPlayer(level, "Player"));
	}
	void spawn(ServerPlayer p) { player = p; p.moveTo(0.5, 64, 0.5); level.addFreshEntity(p); }
	public void tick(int n) { for (int i = 0; i < n; i++) { level.tick(() -> true); sync(); client.tick(); mc.getSoundManager().tick(); } }
	/**
	 * Changed blocks and their update tags are copied straight from the server level into the
	 * client level, where the game sends packets.
	 */
	void sync() {
		var r = level.registryAccess();
		for (var p : level.takeClientUpdates()) {
			client.setBlock(p, level.getBlockState(p), 19);
			var s = level.getBlockEntity(p); var m = client.getBlockEntity(p);
			if (s != null && m != null) m.handleUpdateTag(s.getUpdateTag(r), r);
		}
		if (player.containerMenu == null) mc.setScreen(null);
	}
	public List<String> run(String line) {
		List<String> r = new ArrayList<>();
		var o = System.out;
		System.setOut(new PrintStream(o) { public void println(String s) { chat(r); r.add(s); } });
		try { play(line.trim()); sync(); } finally { System.setOut(o); chat(r); }
		return r;
	}
	static void chat(List<String> r) { r.addAll(ServerPlayer.CHAT); ServerPlayer.CHAT.clear(); }
	static void say(String s) { System.out.println(s); }
	void play(String l) {
		var a = l.split("\\s+");
		var p = player; var m = p.containerMenu; var h = p.getMainHandItem(); var s = mc.screen;
		int n = a.length > 1 && a[1].matches("\\d+") ? Integer.parseInt(a[1]) : 0;
		if (s == null && a[0].matches("click|button|screen")) { say("No screen is open"); return; }
		switch (a[0]) {
			case "use" -> { var at = pos(a); p.gameMode.useItemOn(p, level, h, MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(at), a.length > 4 ? Direction.byName(a[4]) : Direction.UP, at, false)); }
			case "sneak" -> p.setShiftKeyDown(a[1].equals("on"));
			case "hold" -> p.getInventory().selected = n;
			case "click" -> { m.clicked(n, 0, ClickType.QUICK_MOVE, p); m.broadcastChanges(); }
			case "button" -> { if (n < s.renderables.size()) s.renderables.get(n).onPress(); else mc.gameMode.handleInventoryButtonClick(m.containerId, n); }
			case "close" -> { p.closeContainer(); mc.setScreen(null); }
			case "screen" -> s.render(new GuiGraphics(), 0, 0, 0);
			case "look" -> {
				var at = pos(a);
				Jade.look(p, level, client, at);
				List<Component> t = new ArrayList<>();
				if (GogglesItem.isWearingGoggles(p) && client.getBlockEntity(at) instanceof com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation g) g.addToGoggleTooltip(t, p.isShiftKeyDown());
				t.forEach(c -> say(c.getString()));
			}
			case "tooltip" -> { List<Component> t = new ArrayList<>(); h.getItem().appendHoverText(h, null, t, null); t.forEach(c -> say(c.getString())); }
			case "wear" -> { p.setItemInHand(MAIN_HAND, p.getItemBySlot(EquipmentSlot.HEAD)); p.setItemSlot(EquipmentSlot.HEAD, h); }
			case "curios" -> {
				int i = a.length > 2 ? Integer.parseInt(a[2]) : 0;
				var c = CuriosApi.getCuriosInventory(p).get().getStacksHandler(a[1]).get().getStacks();
				if (!h.isEmpty() && !CuriosApi.isStackValid(new SlotContext(a[1], p, i, false, true), h)) say("Does not fit");
				else { p.setItemInHand(MAIN_HAND, c.getStackInSlot(i)); c.setStackInSlot(i, h); }
			}
			case "inventory" -> {
				var v = p.getInventory();
				for (int i = 0; i < v.getContainerSize(); i++) print("slot " + i, v.getItem(i));
				CuriosApi.getCuriosInventory(p).get().getCurios().forEach((k, c) -> { for (int i = 0; i < c.getStacks().getSlots(); i++) print("curios " + k + " " + i, c.getStacks().getStackInSlot(i)); });
			}
			case "respawn" -> {
				if (p.isAlive()) { say("You are not dead"); return; }
				var q = new ServerPlayer(level, p.getScoreboardName());
				q.setGameMode(p.gameMode.getGameModeForPlayer()); p.discard();
				NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(q, p, true));
				spawn(q);
				NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(q));
			}
			default -> { if (l.startsWith("/")) commands.performPrefixedCommand(new CommandSourceStack(p), l); else if (!l.isEmpty()) say("Unknown line: " + l); }
		}
	}
	static BlockPos pos(String[] a) { return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])); }
	static void print(String w, ItemStack s) { if (!s.isEmpty()) say(w + ": " + s.getCount() + " " + BuiltInRegistries.ITEM.getKey(s.getItem())); }
}
