// Stand-in for NeoForge's Capabilities.
package net.neoforged.neoforge.capabilities;
import net.minecraft.core.*;
import net.neoforged.neoforge.energy.*;
import net.neoforged.neoforge.items.*;
public interface Capabilities {
	interface EnergyStorage { BlockCapability<IEnergyStorage, Direction> BLOCK = BlockCapability.createSided(null, IEnergyStorage.class); }
	interface ItemHandler { BlockCapability<IItemHandler, Direction> BLOCK = BlockCapability.createSided(null, IItemHandler.class); }
}
