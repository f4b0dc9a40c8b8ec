// Stand-in for Minecraft's Commands.
package net.minecraft.commands;
import static net.minecraft.commands.arguments.coordinates.BlockPosArgument.*;
import static net.minecraft.core.registries.BuiltInRegistries.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import java.util.*;
import net.minecraft.client.main.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
public class Commands {
	final CommandDispatcher<CommandSourceStack> d = new CommandDispatcher<>();
	static final ArgumentType<Integer> N = r -> r.readNumber("integer", Integer::valueOf, 1);
	static final ArgumentType<String> W = StringReader::readUntilSpace;
	public static LiteralArgumentBuilder<CommandSourceStack> literal(String n) { return LiteralArgumentBuilder.literal(n); }
	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String n, ArgumentType<T> t) { return RequiredArgumentBuilder.argument(n, t); }
	static <T> RequiredArgumentBuilder<CommandSourceStack, T> id(Registry<T> g) { return argument("id", r -> { var k = ResourceLocation.tryParse(r.readUntilSpace()); if (k == null || !g.containsKey(k)) throw r.error("Unknown id"); return g.get(k); }); }
	public Commands() {
		for (var b : List.of(
				literal("setblock").then(argument("pos", blockPos()).then(id(BLOCK).executes(c -> fill(c, "pos", "pos")))),
				literal("fill").then(argument("from", blockPos()).then(argument("to", blockPos()).then(id(BLOCK).executes(c -> fill(c, "from", "to"))))),
				literal("give").then(argument("targets", W).then(id(ITEM).executes(c -> give(c, 1)).then(argument("n", N).executes(c -> give(c, c.getArgument("n", Integer.class)))))),
				literal("summon").then(id(ENTITY_TYPE).then(argument("pos", coordinates(.5)).executes(c -> {
					Entity e = c.getArgument("id", EntityType.class).create(c.getSource().getLevel());
					e.moveTo(getVec3(c, "pos"));
					e.level().addFreshEntity(e);
					return ok("Summoned " + e.getName().getString());
				}))),
				literal("tp").then(argument("targets", W).then(argument("to", coordinates(.5)).executes(c -> {
					var v = getVec3(c, "to");
					for (var e : select(c)) { e.teleportTo(v.x, v.y, v.z); ok("Teleported " + e.getName().getString() + " to " + v.x + " " + v.y + " " + v.z); }
					return 1;
				}))),
				literal("gamemode").then(argument("mode", W).executes(c -> {
					var t = GameType.byName(c.getArgument("mode", String.class));
					if (t == null) throw fail("Unknown game mode");
					// Game mode is set only on the executing player, as this stub has no targets
					// argument.
					c.getSource().getPlayer().setGameMode(t);
					return ok("Set own game mode to " + t.getName());
				})),
				literal("kill").executes(c -> kill(List.of(c.getSource().getPlayer()))).then(argument("targets", W).executes(c -> kill(select(c)))),
				literal("tick").then(literal("step").executes(c -> step(1)).then(argument("n", N).executes(c -> step(c.getArgument("n", Integer.class))))),
				literal("data").then(literal("get").then(literal("block").then(argument("pos", blockPos()).executes(c -> {
					var e = c.getSource().getLevel().getBlockEntity(getLoadedBlockPos(c, "pos"));
					if (e == null) throw fail("Not a block entity");
					return ok("" + e.saveWithFullMetadata(e.getLevel().registryAccess()));
				})))))) d.register(b);
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(d));
	}
	public void performPrefixedCommand(CommandSourceStack s, String l) {
		try { d.execute(l.substring(1), s); } catch (CommandSyntaxException e) {
			int i = e.cursor;
			ok(e.getMessage());
			if (i >= 0) ok((i > 10 ? "..." : "") + e.input.substring(Math.max(0, i - 10)) + "<--[HERE]");
		}
	}
	static CommandSyntaxException fail(String m) { return new CommandSyntaxException(m, null, -1); }
	/**
	 * Feedback is printed to standard output here, while Minecraft sends it to the command source.
	 */
	static int ok(String m) { System.out.println(m); return 1; }
	static int fill(CommandContext<CommandSourceStack> c, String f, String t) throws CommandSyntaxException {
		var s = c.getArgument("id", Block.class).defaultBlockState();
		int n = 0;
		for (var p : BlockPos.betweenClosed(getLoadedBlockPos(c, f), getLoadedBlockPos(c, t))) if (c.getSource().getLevel().setBlock(p, s, 3)) n++;
		if (n == 0) throw fail("No blocks were changed");
		return ok("Changed " + n + " block(s)");
	}
	static int give(CommandContext<CommandSourceStack> c, int n) throws CommandSyntaxException {
		var i = c.getArgument("id", Item.class);
		for (var e : select(c)) if (e instanceof Player p) { ok("Gave " + n + " " + ITEM.getKey(i) + " to " + p.getName().getString()); p.getInventory().placeItemBackInInventory(new ItemStack(i, n)); }
		return n;
	}
	static int kill(List<? extends Entity> l) {
		l.forEach(Entity::kill);
		return ok("Killed " + (l.size() == 1 ? l.get(0).getName().getString() : l.size() + " entities"));
	}
	static int step(int n) { ok("Stepping " + n + " tick(s)"); StandInGame.get().tick(n); return n; }
	static List<Entity> select(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
		String t = c.getArgument("targets", String.class);
		List<Entity> l = new ArrayList<>();
		// Targets accept only @s, @e and @e[type=...]; unlike Minecraft, player names and other
		// selectors match nothing.
		for (var e : c.getSource().getLevel().getAllEntities()) if (t.equals("@s") ? e == c.getSource().getPlayer() : t.equals("@e") || t.startsWith("@e[type=") && ENTITY_TYPE.getKey(e.getType()).equals(ResourceLocation.tryParse(t.substring(8, t.length() - 1)))) l.add(e);
		if (l.isEmpty()) throw fail("No entity was found");
		return l;
	}
}
