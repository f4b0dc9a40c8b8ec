// Stand-in for NeoForge's RegisterColorHandlersEvent.
package net.neoforged.neoforge.client.event;
import net.neoforged.bus.api.*;
public class RegisterColorHandlersEvent extends Event implements net.neoforged.fml.event.IModBusEvent {
	/**
	 * Both register methods drop their handlers, so none are ever applied.
	 */
	public static class Block extends RegisterColorHandlersEvent { public void register(net.minecraft.client.color.block.BlockColor c, net.minecraft.world.level.block.Block... b) {} }
	public static class Item extends RegisterColorHandlersEvent { public void register(net.minecraft.client.color.item.ItemColor c, net.minecraft.world.level.ItemLike... i) {} }
}
