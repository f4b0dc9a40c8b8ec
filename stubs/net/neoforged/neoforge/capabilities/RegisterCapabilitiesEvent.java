// Stand-in for NeoForge 21.1's RegisterCapabilitiesEvent.
package net.neoforged.neoforge.capabilities;
import java.util.ArrayList;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
    @SuppressWarnings("unchecked")
    public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> cap, BlockEntityType<BE> type, ICapabilityProvider<? super BE, C, T> p) {
        add(cap, type, (l, pos, s, be, c) -> p.getCapability((BE) be, c));
    }
    public <T, C> void registerBlock(BlockCapability<T, C> cap, IBlockCapabilityProvider<T, C> p, Block... blocks) { for (Block b : blocks) add(cap, b, p); }
    private static <T, C> void add(BlockCapability<T, C> cap, Object key, IBlockCapabilityProvider<T, C> p) { cap.providers.computeIfAbsent(key, k -> new ArrayList<>()).add(p); }
}
