package com.example.tensuramagiculeengineering.compat.ie;

import blusunrize.immersiveengineering.api.multiblocks.blocks.logic.IMultiblockState;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.energy.EnergyStorage;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * Mutable state of one Magicule Drill. Holds no reference back to the logic or the world. The
 * reserve figures are refreshed each cycle from the
 * {@link com.example.tensuramagiculeengineering.world.DrillReserves} store.
 */
public class MagiculeDrillState implements IMultiblockState {

	public final EnergyStorage energy;
	public final ItemStackHandler output;

	/** Ticks accumulated towards the next ore. */
	public int progress;

	/** True once this chunk's reserve has run dry. */
	public boolean exhausted;

	/**
	 * Whether the drill is actively mining. Synced so the client can wind the bore and its sound
	 * down the moment it stalls.
	 */
	public boolean running;

	/** Ores left in this chunk's reserve. */
	public int remaining;

	public MagiculeDrillState(DrillSpec spec) {
		int capacity = Math.max(1, spec.energyCapacity().getAsInt());
		this.energy = new EnergyStorage(capacity, capacity, capacity);
		this.output = new ItemStackHandler(spec.outputSlots());
	}

	@Override
	public void writeSaveNBT(CompoundTag tag, HolderLookup.Provider lookupProvider) {
		tag.putInt("Energy", this.energy.getEnergyStored());
		tag.put("Output", this.output.serializeNBT(lookupProvider));
		tag.putInt("Progress", this.progress);
		tag.putBoolean("Exhausted", this.exhausted);
		tag.putBoolean("Running", this.running);
		tag.putInt("Remaining", this.remaining);
	}

	@Override
	public void readSaveNBT(CompoundTag tag, HolderLookup.Provider lookupProvider) {
		this.energy.extractEnergy(Integer.MAX_VALUE, false);
		this.energy.receiveEnergy(tag.getInt("Energy"), false);
		if (tag.contains("Output"))
			this.output.deserializeNBT(lookupProvider, tag.getCompound("Output"));
		this.progress = tag.getInt("Progress");
		this.exhausted = tag.getBoolean("Exhausted");
		this.running = tag.getBoolean("Running");
		this.remaining = tag.getInt("Remaining");
	}

	@Override
	public void writeSyncNBT(CompoundTag tag, HolderLookup.Provider lookupProvider) {
		tag.putInt("Energy", this.energy.getEnergyStored());
		tag.putInt("Progress", this.progress);
		// rides the sync packet so the readout reaches the client
		tag.putBoolean("Exhausted", this.exhausted);
		tag.putBoolean("Running", this.running);
		tag.putInt("Remaining", this.remaining);
	}

	@Override
	public void readSyncNBT(CompoundTag tag, HolderLookup.Provider lookupProvider) {
		this.energy.extractEnergy(Integer.MAX_VALUE, false);
		this.energy.receiveEnergy(tag.getInt("Energy"), false);
		this.progress = tag.getInt("Progress");
		this.exhausted = tag.getBoolean("Exhausted");
		this.running = tag.getBoolean("Running");
		this.remaining = tag.getInt("Remaining");
	}
}
