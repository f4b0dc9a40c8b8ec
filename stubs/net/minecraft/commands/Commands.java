// Stand-in for Minecraft 1.21.1's Commands: the dispatcher, the few vanilla commands, and errors as the game reports them.
package net.minecraft.commands;
import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import net.minecraft.client.main.StandInGame;
import net.minecraft.commands.arguments.coordinates.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
public class Commands {
    private static final ArgumentType<String> ID = StringReader::readUntilSpace;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return LiteralArgumentBuilder.literal(name); }
    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }
    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
    public Commands() {
        dispatcher.register(literal("setblock").then(argument("pos", BlockPosArgument.blockPos()).then(argument("block", ID).executes(c -> fill(c, "pos", "pos"))
                .then(literal("replace").executes(c -> fill(c, "pos", "pos"))))));
        dispatcher.register(literal("fill").then(argument("from", BlockPosArgument.blockPos()).then(argument("to", BlockPosArgument.blockPos())
                .then(argument("block", ID).executes(c -> fill(c, "from", "to"))))));
        dispatcher.register(literal("give").then(argument("targets", ID).then(argument("item", ID).executes(c -> give(c, 1))
                .then(argument("count", IntegerArgumentType.integer(1)).executes(c -> give(c, IntegerArgumentType.getInteger(c, "count")))))));
        dispatcher.register(literal("summon").then(argument("entity", ID).then(argument("pos", Vec3Argument.vec3()).executes(c -> {
            EntityType<?> type = EntityType.byString(c.getArgument("entity", String.class)).orElseThrow(() -> fail("Unknown entity: " + c.getArgument("entity", String.class)));
            Entity e = type.create(c.getSource().getLevel());
            e.moveTo(Vec3Argument.getVec3(c, "pos"));
            c.getSource().getLevel().addFreshEntity(e);
            return ok(c, "Summoned new " + e.getName().getString());
        }))));
        dispatcher.register(literal("tp").then(argument("targets", ID).then(argument("location", Vec3Argument.vec3()).executes(c -> {
            Vec3 v = Vec3Argument.getVec3(c, "location");
            for (Entity e : select(c)) { e.teleportTo(v.x, v.y, v.z); ok(c, "Teleported " + e.getName().getString() + " to " + v.x + ", " + v.y + ", " + v.z); }
            return 1;
        }))));
        dispatcher.register(literal("gamemode").then(argument("gamemode", StringArgumentType.word()).executes(c -> {
            GameType t = GameType.byName(StringArgumentType.getString(c, "gamemode"));
            if (t == null) throw fail("Unknown game mode: " + StringArgumentType.getString(c, "gamemode"));
            c.getSource().getPlayer().setGameMode(t);
            return ok(c, "Set own game mode to " + t.getName().substring(0, 1).toUpperCase() + t.getName().substring(1) + " Mode");
        })));
        dispatcher.register(literal("kill").executes(c -> kill(c, List.of(c.getSource().getPlayer()))).then(argument("targets", ID).executes(c -> kill(c, select(c)))));
        dispatcher.register(literal("tick").then(literal("step").executes(c -> step(c, 1)).then(argument("time", IntegerArgumentType.integer(1)).executes(c -> step(c, IntegerArgumentType.getInteger(c, "time"))))));
        dispatcher.register(literal("data").then(literal("get").then(literal("block").then(argument("pos", BlockPosArgument.blockPos()).executes(c -> {
            BlockPos p = BlockPosArgument.getBlockPos(c, "pos");
            BlockEntity be = c.getSource().getLevel().getBlockEntity(p);
            if (be == null) throw fail("The target block is not a block entity");
            return ok(c, p.getX() + ", " + p.getY() + ", " + p.getZ() + " has the following block data: " + be.saveWithFullMetadata(c.getSource().getLevel().registryAccess()));
        })))));
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }
    public void performPrefixedCommand(CommandSourceStack source, String command) {
        try {
            dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal(e.getMessage()));
            if (e.getInput() != null) source.sendFailure(Component.literal((e.getCursor() > 10 ? "..." : "") + e.getInput().substring(Math.max(0, e.getCursor() - 10)) + "<--[HERE]"));
        } catch (RuntimeException e) {
            e.printStackTrace();
            source.sendFailure(Component.literal("An unexpected error occurred trying to execute that command"));
        }
    }
    private static CommandSyntaxException fail(String message) { return new CommandSyntaxException(message, null, -1); }
    private static int ok(CommandContext<CommandSourceStack> c, String message) { c.getSource().sendSuccess(() -> Component.literal(message), true); return 1; }
    private static int fill(CommandContext<CommandSourceStack> c, String from, String to) throws CommandSyntaxException {
        String id = c.getArgument("block", String.class);
        int b = id.indexOf('[');
        ResourceLocation key = ResourceLocation.tryParse(b < 0 ? id : id.substring(0, b));
        if (key == null || !BuiltInRegistries.BLOCK.containsKey(key)) throw fail("Unknown block type '" + id + "'");
        BlockState state = BuiltInRegistries.BLOCK.get(key).defaultBlockState();
        if (b > 0) for (String kv : id.substring(b + 1, id.length() - 1).split(",")) {
            String[] p = kv.split("=");
            Property<?> prop = state.getBlock().getStateDefinition().getProperty(p[0]);
            if (prop == null || p.length < 2) throw fail("Block " + key + " does not have property '" + p[0] + "'");
            state = with(state, prop, p[1]);
        }
        BlockPos a = BlockPosArgument.getLoadedBlockPos(c, from), z = BlockPosArgument.getLoadedBlockPos(c, to);
        int n = 0;
        for (int x = Math.min(a.getX(), z.getX()); x <= Math.max(a.getX(), z.getX()); x++)
            for (int y = Math.min(a.getY(), z.getY()); y <= Math.max(a.getY(), z.getY()); y++)
                for (int w = Math.min(a.getZ(), z.getZ()); w <= Math.max(a.getZ(), z.getZ()); w++)
                    if (c.getSource().getLevel().setBlock(new BlockPos(x, y, w), state, Block.UPDATE_ALL)) n++;
        if (n == 0) throw fail(from.equals(to) ? "Could not set the block" : "No blocks were filled");
        return ok(c, from.equals(to) ? "Changed the block at " + a.getX() + ", " + a.getY() + ", " + a.getZ() : "Successfully filled " + n + " block(s)");
    }
    private static <T extends Comparable<T>> BlockState with(BlockState s, Property<T> p, String v) throws CommandSyntaxException {
        return s.setValue(p, p.getValue(v).orElseThrow(() -> fail("Block property '" + p + "' does not accept '" + v + "'")));
    }
    private static int give(CommandContext<CommandSourceStack> c, int count) throws CommandSyntaxException {
        ResourceLocation key = ResourceLocation.tryParse(c.getArgument("item", String.class));
        if (key == null || !BuiltInRegistries.ITEM.containsKey(key)) throw fail("Unknown item '" + c.getArgument("item", String.class) + "'");
        for (Entity e : select(c)) if (e instanceof net.minecraft.world.entity.player.Player p) {
            ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(key), count);
            ok(c, "Gave " + count + " " + stack.getDisplayName().getString() + " to " + p.getName().getString());
            p.getInventory().placeItemBackInInventory(stack);
        }
        return count;
    }
    private static int kill(CommandContext<CommandSourceStack> c, List<? extends Entity> targets) {
        targets.forEach(Entity::kill);
        return ok(c, targets.size() == 1 ? "Killed " + targets.get(0).getName().getString() : "Killed " + targets.size() + " entities");
    }
    private static int step(CommandContext<CommandSourceStack> c, int n) {
        ok(c, "Stepping " + n + " tick(s)");
        StandInGame.get().tick(n);
        return n;
    }
    private static List<Entity> select(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        String s = c.getArgument("targets", String.class);
        if (s.equals("@s") || s.equals("@p")) return List.of(c.getSource().getPlayer());
        List<Entity> out = new ArrayList<>();
        String type = s.startsWith("@e[type=") ? s.substring(8, s.length() - 1) : null;
        for (Entity e : c.getSource().getLevel().getAllEntities())
            if (type != null ? BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()).equals(ResourceLocation.tryParse(type))
                    : s.equals("@e") || (s.equals("@a") ? e instanceof net.minecraft.world.entity.player.Player : e.getName().getString().equals(s))) out.add(e);
        if (out.isEmpty()) throw fail("No entity was found");
        return out;
    }
}
