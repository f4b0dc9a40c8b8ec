/*
 * Connects the Resurrection Bracelet to the player's death and respawn, and registers the
 * operator-only /tme command tree. On death, a charged bracelet is spent, and only if that
 * succeeds is the inventory shelved in persistent data. On a death clone, the shelf moves to the
 * new player entity, and on respawn it is handed back. The handlers depend on that order, because
 * give reads only the respawned player's data, which carryOver fills. The commands reload config
 * and recipes and drive the Immersive Engineering drill compat; every drill subcommand except
 * drain first checks IECompat.LOADED.
 */
package com.example.tensuramagiculeengineering.event;

import com.example.tensuramagiculeengineering.compat.ie.IECompat;
import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.example.tensuramagiculeengineering.item.BraceletStash;
import com.example.tensuramagiculeengineering.recipe.ExtractionRegistry;
import com.example.tensuramagiculeengineering.recipe.InfusionRecipeManager;
import com.example.tensuramagiculeengineering.world.DrillReserves;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "tensura_magicule_engineering")
public final class GameBusEvents {

    /**
     * Only static handlers live here, so there is no instance.
     */
    private GameBusEvents() {}

    /** A charged Resurrection Bracelet is spent and everything the player carries is shelved. */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Discharge runs first, so take only strips the inventory after a charge was spent. An
        // inventory bracelet has already been swapped for its empty copy, and take shelves that
        // copy along with everything else.
        if (event.getEntity() instanceof ServerPlayer player && BraceletStash.discharge(player)) {
            BraceletStash.take(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // After a death the shelf still sits on the original entity. carryOver moves it to the new
        // one so the respawn handler can find it.
        if (event.isWasDeath()) {
            BraceletStash.carryOver(event.getOriginal(), event.getEntity());
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // give returns at once when the player has no shelf, so ordinary respawns change nothing.
        if (event.getEntity() instanceof ServerPlayer player) {
            BraceletStash.give(player);
        }
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The permission check is on the root literal, so every subcommand needs level 2.
        LiteralArgumentBuilder<CommandSourceStack> tme = Commands.literal("tme")
                .requires(src -> src.hasPermission(2));

        // /tme reload  —  reloads the infuser config, the infusion recipes and the extraction registry.
        tme.then(Commands.literal("reload").executes(ctx -> {
            InfuserConfig.loadOrCreate();
            // The recipe count is both the message argument and the command result, so a reload
            // that finds no recipes returns 0.
            int recipes = InfusionRecipeManager.reload();
            ExtractionRegistry.reload();
            ctx.getSource().sendSuccess(
                    () -> Component.translatable("message.tensura_magicule_engineering.reloaded", recipes),
                    true);
            return recipes;
        }));

        // /tme drill — print the Immersive Engineering compat's diagnostics.
        // /tme drill place <rig> [facing] — place a rig's template where you stand.
        // /tme drill drain — empty the 3x3 around you, so its drills slow down.
        // /tme drill check <pos> — test the multiblock trigger at a position.
        tme.then(Commands.literal("drill")
                .executes(ctx -> {
                    // A missing mod is reported with sendSuccess rather than sendFailure, but the
                    // command still returns 0.
                    if (!IECompat.LOADED) {
                        ctx.getSource().sendSuccess(() -> Component.literal("Immersive Engineering is not installed."), false);
                        return 0;
                    }
                    // Each diagnostic string becomes its own chat line.
                    for (String line : IECompat.diagnose(ctx.getSource().getLevel()))
                        ctx.getSource().sendSuccess(() -> Component.literal(line), false);
                    return 1;
                })
                // Without a facing, the rig is placed facing north.
                .then(Commands.literal("place")
                        .then(Commands.argument("rig", StringArgumentType.word())
                                .suggests((ctx, b) -> { for (IECompat.Variant v : IECompat.VARIANTS) b.suggest(v.spec.name()); return b.buildFuture(); })
                                .executes(ctx -> placeRig(ctx, StringArgumentType.getString(ctx, "rig"), Direction.NORTH))
                                .then(Commands.argument("facing", StringArgumentType.word())
                                        .suggests((ctx, b) -> { for (Direction d : Direction.Plane.HORIZONTAL) b.suggest(d.getName()); return b.buildFuture(); })
                                        .executes(ctx -> {
                                            String name = StringArgumentType.getString(ctx, "facing");
                                            // byName gives null for an unknown word, and it
                                            // accepts "up" and "down". Those have the Y axis and
                                            // are refused below, so only the four horizontal names
                                            // reach placeRig.
                                            Direction dir = Direction.byName(name);
                                            if (dir == null || dir.getAxis().isVertical()) {
                                                ctx.getSource().sendFailure(Component.literal("'" + name + "' is not a horizontal direction."));
                                                return 0;
                                            }
                                            return placeRig(ctx, StringArgumentType.getString(ctx, "rig"), dir);
                                        }))))
                // Drain the 3x3 chunks centred on you, so any drill built there goes
                // amber and slows down.
                .then(Commands.literal("drain").executes(ctx -> {
                    CommandSourceStack src = ctx.getSource();
                    ServerLevel level = src.getLevel();
                    // The chunk comes from the player's position, so a console or command block
                    // without a player fails here.
                    ChunkPos here = new ChunkPos(src.getPlayerOrException().blockPosition());
                    DrillReserves reserves = DrillReserves.get(level);
                    int drained = 0;
                    // For a player in chunk (4, -2), this visits x 3 to 5 and z -3 to -1, which is
                    // nine chunks.
                    for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) {
                        ChunkPos at = new ChunkPos(here.x + dx, here.z + dz);
                        // The remaining ore is read before it is zeroed, so the total counts what
                        // was removed.
                        drained += reserves.remainingIn(level, at);
                        reserves.set(at, 0);
                    }
                    // The running total is copied into a final local so the message lambda can
                    // capture it.
                    int n = drained;
                    src.sendSuccess(() -> Component.literal("Drained the 3x3 of chunks around "
                            + here.x + ", " + here.z + " (" + n + " ore removed). Any drill there"
                            + " should go amber and slow within a few ticks."), true);
                    return 1;
                }))
                .then(Commands.literal("check").then(Commands.argument("pos", BlockPosArgument.blockPos())
                        .executes(ctx -> {
                            if (!IECompat.LOADED) {
                                ctx.getSource().sendSuccess(() -> Component.literal("Immersive Engineering is not installed."), false);
                                return 0;
                            }
                            // The loaded-position variant rejects unloaded or out-of-world
                            // coordinates before the trigger test runs.
                            BlockPos pos = BlockPosArgument.getLoadedBlockPos(ctx, "pos");
                            for (String line : IECompat.testTrigger(ctx.getSource().getLevel(), pos))
                                ctx.getSource().sendSuccess(() -> Component.literal(line), false);
                            return 1;
                        }))));

        dispatcher.register(tme);
    }

    /**
     * Checks that the mod is loaded, resolves the rig by name, refuses an empty template, then
     * places the rig at the player's feet. The result is the number of blocks placed, or 0 when it
     * stops early.
     */
    private static int placeRig(CommandContext<CommandSourceStack> ctx, String name, Direction facing)
            throws CommandSyntaxException {
        CommandSourceStack src = ctx.getSource();
        if (!IECompat.LOADED) {
            src.sendSuccess(() -> Component.literal("Immersive Engineering is not installed."), false);
            return 0;
        }
        IECompat.Variant variant = IECompat.byName(name);
        // An unknown name fails with the full list of variant names as a hint.
        if (variant == null) {
            StringBuilder known = new StringBuilder();
            for (IECompat.Variant v : IECompat.VARIANTS) {
                // A separator goes in only after the first name, giving "a, b, c" with no trailing
                // comma.
                if (known.length() > 0) known.append(", ");
                known.append(v.spec.name());
            }
            src.sendFailure(Component.literal("No rig called '" + name + "'. Try one of: " + known));
            return 0;
        }

        ServerPlayer player = src.getPlayerOrException();
        ServerLevel level = src.getLevel();
        // The template's block count is read before placing. Zero means there is nothing to build,
        // so the command stops instead of placing nothing.
        int blocks = IECompat.templateSize(variant, level);
        if (blocks == 0) {
            src.sendFailure(Component.literal("The template is empty, so there is nothing to place. Run /tme drill."));
            return 0;
        }

        BlockPos origin = player.blockPosition();
        // place returns the controller block's position, which is needed to tell the player where
        // to strike.
        BlockPos controller = IECompat.place(variant, level, origin, facing);
        // The face to hammer is opposite the facing: a rig facing north is struck on the
        // controller's south face.
        Direction striking = facing.getOpposite();

        src.sendSuccess(() -> Component.literal("Placed " + blocks + " blocks of " + variant.spec.name()
                + " facing " + facing.getName()
                + " at " + origin.getX() + " " + origin.getY() + " " + origin.getZ()
                + ". Hammer the " + striking.getName() + " face of the Redstone Engineering Block at "
                + controller.getX() + " " + controller.getY() + " " + controller.getZ() + "."), true);
        // Returning the block count lets command chains see how large the placed rig was.
        return blocks;
    }
}
