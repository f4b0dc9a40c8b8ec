package com.example.tensuramagiculeengineering.api;

/**
 * Anything that holds magicule: machines, conduits and generators. Reached from a neighbour through
 * {@link com.example.tensuramagiculeengineering.registry.ModCapabilities#MAGICULE}.
 */
public interface MagiculeStore {

    double getMagicule();

    double getCapacity();

    boolean canReceive();

    boolean canExtract();

    /** Adds up to {@code amount}; returns what was (or, when simulating, would be) taken in. */
    double receive(double amount, boolean simulate);

    /** Removes up to {@code amount}; returns what was (or, when simulating, would be) given out. */
    double extract(double amount, boolean simulate);
}
