// Stand-in for NeoForge 21.1's RegisterColorHandlersEvent.
package net.neoforged.neoforge.client.event;
import java.util.*;
import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
public abstract class RegisterColorHandlersEvent extends Event implements IModBusEvent {
    public static final Map<Object, Object> COLORS = new HashMap<>();
    public static class Block extends RegisterColorHandlersEvent { public void register(BlockColor c, net.minecraft.world.level.block.Block... blocks) { for (Object b : blocks) COLORS.put(b, c); } }
    public static class Item extends RegisterColorHandlersEvent { public void register(ItemColor c, ItemLike... items) { for (ItemLike i : items) COLORS.put(i.asItem(), c); } }
}
