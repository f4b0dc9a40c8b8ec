// Stand-in for NeoForge's IContainerFactory.
package net.neoforged.neoforge.network;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
public interface IContainerFactory<T extends AbstractContainerMenu> {
	T create(int id, Inventory inv, net.minecraft.network.RegistryFriendlyByteBuf b);
}
