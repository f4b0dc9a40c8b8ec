// Stand-in for Tensura's mod class.
package com.github.manasmods.tensura;
import static com.github.manasmods.tensura.capability.race.TensuraPlayerCapability.*;
import static com.mojang.brigadier.arguments.DoubleArgumentType.*;
import static net.minecraft.commands.Commands.*;
import static net.neoforged.neoforge.common.NeoForge.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.block.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.registries.*;
@net.neoforged.fml.common.Mod("tensura")
public class Tensura {
	public Tensura(IEventBus bus) {
		var b = DeferredRegister.createBlocks("tensura");
		var i = DeferredRegister.createItems("tensura");
		var e = DeferredRegister.create(net.minecraft.core.registries.Registries.MOB_EFFECT, "tensura");
		for (var o : new String[] { "magic_ore", "deepslate_magic_ore" }) i.registerSimpleBlockItem(o, b.register(o, () -> new Block(Block.Properties.of())));
		for (var o : new String[] { "low_quality_magic_crystal", "medium_quality_magic_crystal", "high_quality_magic_crystal", "magic_ore_shard" }) i.registerSimpleItem(o, new net.minecraft.world.item.Item.Properties());
		e.register("magicule_poison", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x6A2C8E) {});
		b.register(bus);
		i.register(bus);
		e.register(bus);
		EVENT_BUS.addListener(net.neoforged.neoforge.event.entity.player.PlayerEvent.Clone.class, v -> copy(v.getOriginal(), v.getEntity()));
		var m = literal("magicule");
		for (var k : new String[] { "get", "set", "max" }) {
			com.mojang.brigadier.Command<net.minecraft.commands.CommandSourceStack> x = c -> {
				var p = c.getSource().getPlayerOrException();
				if (k.equals("set")) setMagicule(p, getDouble(c, "amount"));
				if (k.equals("max")) setMaxMagicule(p, getDouble(c, "amount"));
				c.getSource().sendSuccess(() -> net.minecraft.network.chat.Component.literal("Magicule: " + Math.round(getMagicule(p)) + " / " + Math.round(getMaxMagicule(p))), false);
				return (int) getMagicule(p);
			};
			m.then(k.equals("get") ? literal(k).executes(x) : literal(k).then(argument("amount", doubleArg(0)).executes(x)));
		}
		EVENT_BUS.addListener(net.neoforged.neoforge.event.RegisterCommandsEvent.class, v -> v.getDispatcher().register(literal("tensura").then(m)));
	}
}
