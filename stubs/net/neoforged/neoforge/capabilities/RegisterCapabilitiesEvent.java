// Stand-in for NeoForge's RegisterCapabilitiesEvent.
package net.neoforged.neoforge.capabilities;
import java.util.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.*;
public class RegisterCapabilitiesEvent extends Event implements net.neoforged.fml.event.IModBusEvent {
	public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> cap, BlockEntityType<BE> t, ICapabilityProvider<? super BE, C, T> p) { cap.ps.add((l, pos, s, be, c) -> be != null && be.getType() == t ? p.getCapability((BE) be, c) : null); }
	public <T, C> void registerBlock(BlockCapability<T, C> cap, IBlockCapabilityProvider<T, C> p, net.minecraft.world.level.block.Block... bs) { cap.ps.add((l, pos, s, be, c) -> List.of(bs).contains(s.getBlock()) ? p.getCapability(l, pos, s, be, c) : null); }
}
