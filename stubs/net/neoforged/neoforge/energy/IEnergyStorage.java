// Stand-in for NeoForge 21.1's IEnergyStorage.
package net.neoforged.neoforge.energy;
public interface IEnergyStorage {
    int receiveEnergy(int amount, boolean simulate);
    int extractEnergy(int amount, boolean simulate);
    int getEnergyStored();
    int getMaxEnergyStored();
    boolean canExtract();
    boolean canReceive();
}
