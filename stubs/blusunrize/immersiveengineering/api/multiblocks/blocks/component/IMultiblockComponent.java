// Stand-in for Immersive Engineering's IMultiblockComponent.
package blusunrize.immersiveengineering.api.multiblocks.blocks.component;

import java.util.function.*;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.BlockCapability;

public interface IMultiblockComponent<State> {
    default void registerCapabilities(CapabilityRegistrar<State> registrar) {}
    default void dropExtraItems(State state, Consumer<ItemStack> drop) {}
    interface CapabilityRegistrar<State> {
        <T> void registerEverywhere(BlockCapability<T, ?> capability, Function<State, T> getter);
    }
}
