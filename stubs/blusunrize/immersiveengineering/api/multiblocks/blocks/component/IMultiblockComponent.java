// Stand-in for Immersive Engineering's IMultiblockComponent.
package blusunrize.immersiveengineering.api.multiblocks.blocks.component;
import java.util.function.*;
public interface IMultiblockComponent<S> {
	default void registerCapabilities(CapabilityRegistrar<S> r) {}
	default void dropExtraItems(S s, Consumer<net.minecraft.world.item.ItemStack> d) {}
	interface CapabilityRegistrar<S> { <T> void registerEverywhere(net.neoforged.neoforge.capabilities.BlockCapability<T, ?> c, Function<S, T> f); }
}
