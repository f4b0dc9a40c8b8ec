// Stand-in for NeoForge 21.1's Capabilities.
package net.neoforged.neoforge.capabilities;
import net.minecraft.core.Direction;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.items.IItemHandler;
public final class Capabilities {
    public static final class EnergyStorage { public static final BlockCapability<IEnergyStorage, Direction> BLOCK = BlockCapability.createSided(null, IEnergyStorage.class); }
    public static final class ItemHandler { public static final BlockCapability<IItemHandler, Direction> BLOCK = BlockCapability.createSided(null, IItemHandler.class); }
}
