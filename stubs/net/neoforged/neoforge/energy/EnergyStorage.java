// Stand-in for NeoForge 21.1's EnergyStorage.
package net.neoforged.neoforge.energy;
public class EnergyStorage implements IEnergyStorage {
    protected int energy, capacity, maxReceive, maxExtract;
    public EnergyStorage(int capacity, int maxReceive, int maxExtract) { this.capacity = capacity; this.maxReceive = maxReceive; this.maxExtract = maxExtract; }
    public int receiveEnergy(int n, boolean simulate) { int r = canReceive() ? Math.max(0, Math.min(capacity - energy, Math.min(maxReceive, n))) : 0; if (!simulate) energy += r; return r; }
    public int extractEnergy(int n, boolean simulate) { int r = canExtract() ? Math.max(0, Math.min(energy, Math.min(maxExtract, n))) : 0; if (!simulate) energy -= r; return r; }
    public int getEnergyStored() { return energy; }
    public int getMaxEnergyStored() { return capacity; }
    public boolean canExtract() { return maxExtract > 0; }
    public boolean canReceive() { return maxReceive > 0; }
}
