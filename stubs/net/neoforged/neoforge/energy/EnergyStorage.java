// Stand-in for NeoForge's EnergyStorage.
package net.neoforged.neoforge.energy;
public class EnergyStorage implements IEnergyStorage {
	int e, c, r, x;
	public EnergyStorage(int c, int r, int x) { this.c = c; this.r = r; this.x = x; }
	public int receiveEnergy(int n, boolean s) { int m = Math.max(0, Math.min(c - e, Math.min(r, n))); if (!s) e += m; return m; }
	public int extractEnergy(int n, boolean s) { int m = Math.max(0, Math.min(e, Math.min(x, n))); if (!s) e -= m; return m; }
	public int getEnergyStored() { return e; }
	public int getMaxEnergyStored() { return c; }
	public boolean canExtract() { return x > 0; }
	public boolean canReceive() { return r > 0; }
}
