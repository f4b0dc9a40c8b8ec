// Stand-in for the Tensura mod: its crystals, ores, magicule poison, and /tensura magicule.
package com.github.manasmods.tensura;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.DeferredRegister;
@Mod("tensura")
public class Tensura {
    public Tensura(IEventBus bus) {
        DeferredRegister.Blocks blocks = DeferredRegister.createBlocks("tensura");
        DeferredRegister.Items items = DeferredRegister.createItems("tensura");
        for (String ore : new String[] { "magic_ore", "deepslate_magic_ore" }) items.registerSimpleBlockItem(ore, blocks.register(ore, () -> new Block(BlockBehaviour.Properties.of().strength(3f))));
        for (String item : new String[] { "low_quality_magic_crystal", "medium_quality_magic_crystal", "high_quality_magic_crystal", "magic_ore_shard" }) items.registerSimpleItem(item, new Item.Properties());
        DeferredRegister<MobEffect> effects = DeferredRegister.create(Registries.MOB_EFFECT, "tensura");
        effects.register("magicule_poison", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x6A2C8E) {});
        blocks.register(bus);
        items.register(bus);
        effects.register(bus);
        NeoForge.EVENT_BUS.addListener(PlayerEvent.Clone.class, e -> TensuraPlayerCapability.copy(e.getOriginal(), e.getEntity()));
        NeoForge.EVENT_BUS.addListener(RegisterCommandsEvent.class, e -> e.getDispatcher().register(Commands.literal("tensura").then(Commands.literal("magicule")
                .then(Commands.literal("get").executes(c -> show(c)))
                .then(Commands.literal("set").then(Commands.argument("amount", DoubleArgumentType.doubleArg(0)).executes(c -> {
                    TensuraPlayerCapability.setMagicule(c.getSource().getPlayerOrException(), DoubleArgumentType.getDouble(c, "amount"));
                    return show(c);
                })))
                .then(Commands.literal("max").then(Commands.argument("amount", DoubleArgumentType.doubleArg(0)).executes(c -> {
                    TensuraPlayerCapability.setMaxMagicule(c.getSource().getPlayerOrException(), DoubleArgumentType.getDouble(c, "amount"));
                    return show(c);
                }))))));
    }
    private static int show(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        Player p = c.getSource().getPlayerOrException();
        c.getSource().sendSuccess(() -> Component.literal("Magicule: " + Math.round(TensuraPlayerCapability.getMagicule(p)) + " / " + Math.round(TensuraPlayerCapability.getMaxMagicule(p))), false);
        return (int) TensuraPlayerCapability.getMagicule(p);
    }
}
