// Stand-in for the game: loads the mods as NeoForge does, makes the world, and plays the player's console lines.
package net.minecraft.client.main;
import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.simibubi.create.content.equipment.goggles.GogglesItem;
import java.io.*;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import snownee.jade.Jade;
import snownee.jade.api.WailaPlugin;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;
public class StandInGame {
    static { System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory"); }
    private static StandInGame instance;
    private final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    private final Minecraft mc = Minecraft.getInstance();
    private Commands commands;
    private ServerLevel level;
    private ServerPlayer player;
    private ClientLevel client;
    public static synchronized StandInGame get() {
        if (instance == null) { instance = new StandInGame(); instance.boot(); instance.newWorld(); }
        return instance;
    }
    public ServerLevel level() { return level; }
    public ServerPlayer player() { return player; }
    public ClientLevel clientLevel() { return client; }
    private void boot() {
        try {
            String toml = new String(getClass().getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes(), StandardCharsets.UTF_8);
            List<Class<?>> classes = new ArrayList<>();
            for (URL root : Collections.list(Thread.currentThread().getContextClassLoader().getResources(""))) {
                if (!root.getProtocol().equals("file")) continue;
                Path dir = Path.of(root.toURI());
                try (Stream<Path> files = Files.walk(dir)) {
                    for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                        try { classes.add(Class.forName(dir.relativize(f).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", ""), false, Thread.currentThread().getContextClassLoader())); } catch (Throwable ignored) {}
                    }
                }
            }
            String own = match(toml, "modId\\s*=\\s*\"([^\"]+)\"").get(0);
            List<Class<?>> mods = new ArrayList<>(classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).toList());
            mods.sort(Comparator.comparing(c -> c.getAnnotation(Mod.class).value().equals(own)));
            ModList.get().ids.addAll(List.of("minecraft", "neoforge"));
            mods.forEach(c -> ModList.get().ids.add(c.getAnnotation(Mod.class).value()));
            if (!ModList.get().isLoaded(own)) throw new IllegalStateException("No @Mod class for " + own);
            for (String dep : toml.split("\\[\\[dependencies")) if (dep.contains("\"required\"") && !ModList.get().isLoaded(match(dep, "modId\\s*=\\s*\"([^\"]+)\"").get(0))) throw new IllegalStateException("Missing required mod in " + dep);
            Bootstrap.bootStrap();
            for (Class<?> c : mods) {
                Constructor<?> ctor = c.getConstructors()[0];
                Object[] args = Arrays.stream(ctor.getParameterTypes()).map(t -> t == IEventBus.class ? modBus : t == Dist.class ? Dist.CLIENT : new ModContainer(c.getAnnotation(Mod.class).value(), modBus)).toArray();
                ctor.newInstance(args);
            }
            for (Class<?> c : classes) if (c.isAnnotationPresent(EventBusSubscriber.class)) (c.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
            List<Registry<?>> registries = new ArrayList<>();
            BuiltInRegistries.REGISTRY.forEach(registries::add);
            registries.sort(Comparator.comparing(r -> r == BuiltInRegistries.BLOCK ? 0 : r == BuiltInRegistries.ITEM ? 1 : 2));
            for (Registry<?> r : registries) modBus.post(new RegisterEvent(r));
            modBus.post(new RegisterCapabilitiesEvent());
            modBus.post(new FMLCommonSetupEvent()).work.forEach(Runnable::run);
            modBus.post(new FMLClientSetupEvent()).work.forEach(Runnable::run);
            for (Event e : List.of(new RegisterMenuScreensEvent(), new EntityRenderersEvent.RegisterRenderers(), new ModelEvent.RegisterAdditional(), new RegisterColorHandlersEvent.Block(), new RegisterColorHandlersEvent.Item())) modBus.post(e);
            Jade.loadPlugins(classes.stream().filter(c -> c.isAnnotationPresent(WailaPlugin.class)).toList());
            commands = new Commands();
        } catch (Exception e) {
            throw new IllegalStateException("The game failed to start", e);
        }
    }
    private static List<String> match(String text, String regex) {
        List<String> out = new ArrayList<>();
        for (Matcher m = Pattern.compile(regex).matcher(text); m.find(); ) out.add(m.group(1));
        return out;
    }
    public void newWorld() {
        if (level != null) NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        mc.setScreen(null);
        mc.getSoundManager().stop();
        level = new ServerLevel(Level.OVERWORLD, RegistryAccess.EMPTY, 12345L, null);
        mc.level = client = new ClientLevel(RegistryAccess.EMPTY);
        player = new ServerPlayer(level, "Player");
        player.moveTo(0.5, 64, 0.5);
        level.addFreshEntity(player);
    }
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            level.tick(() -> true);
            sync();
            client.tick();
            mc.getSoundManager().tick();
        }
    }
    private void sync() {
        for (BlockPos pos : level.takeClientUpdates()) {
            client.setBlock(pos, level.getBlockState(pos), 19);
            BlockEntity server = level.getBlockEntity(pos), mirror = client.getBlockEntity(pos);
            if (server != null && mirror != null) mirror.handleUpdateTag(server.getUpdateTag(level.registryAccess()), level.registryAccess());
        }
        if (mc.screen instanceof AbstractContainerScreen<?> s && s.getMenu() != player.containerMenu) mc.setScreen(null);
    }
    public List<String> run(String line) {
        List<String> out = new ArrayList<>();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                chat(out);
                if (b != '\n') text.write(b);
                else { out.add(text.toString(StandardCharsets.UTF_8).replace("\r", "")); text.reset(); }
            }
        }, true, StandardCharsets.UTF_8));
        try {
            play(line.trim().split("\\s+"), line);
            sync();
        } finally {
            System.setOut(console);
            chat(out);
        }
        return out;
    }
    private static void chat(List<String> out) {
        out.addAll(ServerPlayer.CHAT);
        ServerPlayer.CHAT.clear();
    }
    private void play(String[] a, String line) {
        AbstractContainerMenu menu = player.containerMenu;
        ItemStack held = player.getMainHandItem();
        switch (a[0]) {
            case "use" -> {
                BlockPos pos = pos(a);
                Direction face = a.length > 4 ? Direction.byName(a[4]) : Direction.UP;
                Vec3 at = Vec3.atCenterOf(pos).add(face.getStepX() * 0.5, face.getStepY() * 0.5, face.getStepZ() * 0.5);
                player.gameMode.useItemOn(player, level, held, InteractionHand.MAIN_HAND, new BlockHitResult(at, face, pos, false));
            }
            case "sneak" -> player.setShiftKeyDown(a[1].equals("on"));
            case "hold" -> player.getInventory().selected = Integer.parseInt(a[1]);
            case "click" -> { if (menu != null) { menu.clicked(Integer.parseInt(a[1]), 0, ClickType.QUICK_MOVE, player); menu.broadcastChanges(); } }
            case "button" -> {
                int n = Integer.parseInt(a[1]);
                if (mc.screen != null && n < mc.screen.renderables.size()) mc.screen.renderables.get(n).onPress();
                else if (menu != null) mc.gameMode.handleInventoryButtonClick(menu.containerId, n);
            }
            case "close" -> { player.closeContainer(); mc.setScreen(null); }
            case "screen" -> { if (mc.screen != null) mc.screen.render(new GuiGraphics(), 0, 0, 0); else System.out.println("No screen is open"); }
            case "look" -> {
                BlockPos pos = pos(a);
                Jade.look(player, level, client, pos);
                if (GogglesItem.isWearingGoggles(player) && client.getBlockEntity(pos) instanceof IHaveGoggleInformation g) {
                    List<Component> tooltip = new ArrayList<>();
                    g.addToGoggleTooltip(tooltip, player.isShiftKeyDown());
                    tooltip.forEach(c -> System.out.println(c.getString()));
                }
            }
            case "wear" -> {
                EquipmentSlot slot = held.getItem() instanceof Equipable e ? e.getEquipmentSlot() : EquipmentSlot.HEAD;
                player.setItemInHand(InteractionHand.MAIN_HAND, player.getItemBySlot(slot));
                player.setItemSlot(slot, held);
            }
            case "curios" -> {
                Optional<IDynamicStackHandler> slots = CuriosApi.getCuriosInventory(player).flatMap(h -> h.getStacksHandler(a[1])).map(h -> h.getStacks());
                int index = a.length > 2 ? Integer.parseInt(a[2]) : 0;
                if (slots.isEmpty() || index >= slots.get().getSlots()) { System.out.println("No Curios slot " + a[1] + " " + index); return; }
                if (!held.isEmpty() && !CuriosApi.isStackValid(new SlotContext(a[1], player, index, false, true), held)) { System.out.println("That item does not fit Curios slot " + a[1]); return; }
                player.setItemInHand(InteractionHand.MAIN_HAND, slots.get().getStackInSlot(index));
                slots.get().setStackInSlot(index, held);
            }
            case "inventory" -> {
                for (int i = 0; i < player.getInventory().getContainerSize(); i++) print("slot " + i, player.getInventory().getItem(i));
                CuriosApi.getCuriosInventory(player).ifPresent(h -> h.getCurios().forEach((id, s) -> { for (int i = 0; i < s.getStacks().getSlots(); i++) print("curios " + id + " " + i, s.getStacks().getStackInSlot(i)); }));
            }
            case "respawn" -> {
                if (player.isAlive()) { System.out.println("You are not dead"); return; }
                ServerPlayer old = player;
                player = new ServerPlayer(level, old.getScoreboardName());
                player.setGameMode(old.gameMode.getGameModeForPlayer());
                player.moveTo(0.5, 64, 0.5);
                old.discard();
                NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
                level.addFreshEntity(player);
                NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
            }
            case "suggest" -> System.out.println(String.join(" ", commands.getDispatcher().getCompletionSuggestions(line.replaceFirst("^\\s*suggest\\s+/?", ""), new CommandSourceStack(player))));
            default -> {
                if (a[0].startsWith("/")) commands.performPrefixedCommand(new CommandSourceStack(player), line.trim());
                else if (!a[0].isEmpty()) System.out.println("Unknown line: " + line);
            }
        }
    }
    private BlockPos pos(String[] a) { return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])); }
    private static void print(String where, ItemStack stack) {
        if (!stack.isEmpty()) System.out.println(where + ": " + stack.getCount() + " " + BuiltInRegistries.ITEM.getKey(stack.getItem()));
    }
}
