// Stand-in for NeoForge's IEnergyStorage.
package net.neoforged.neoforge.energy;
public interface IEnergyStorage {
	int receiveEnergy(int n, boolean s);
	int extractEnergy(int n, boolean s);
	int getEnergyStored();
	int getMaxEnergyStored();
	boolean canExtract();
	boolean canReceive();
}
