package com.example.tensuramagiculeengineering.compat.ie;

import com.example.tensuramagiculeengineering.config.InfuserConfig;

import java.util.function.IntSupplier;

import net.minecraft.core.BlockPos;

/**
 * Everything the two drill multiblocks differ in: template name, layout positions, energy
 * settings, and rendering and sound parameters.
 */
public record DrillSpec(
        String name,
        BlockPos master,
        BlockPos size,
        BlockPos itemPort,
        BlockPos shaft,
        int outputSlots,
        // Energy is read live from InfuserConfig on each call.
        IntSupplier energyPerTick,
        IntSupplier ticksPerOre,
        IntSupplier energyCapacity,
        float spinPerTick,
        double renderReach,
        float soundPitch,
        BlockPos soundOffset,
        float manualScale) {

    /** Where the bore sits, relative to the master, in the unrotated frame. */
    public float boreOffsetX() {
        return shaft.getX() - master.getX();
    }

    public float boreOffsetZ() {
        return shaft.getZ() - master.getZ();
    }

    /** Template (absolute) to master-relative. */
    public BlockPos relative(BlockPos inTemplate) {
        return inTemplate.subtract(master);
    }

    public static final DrillSpec SMALL = new DrillSpec(
            "magicule_drill",
            new BlockPos(2, 0, 2),
            new BlockPos(5, 4, 3),
            new BlockPos(4, 0, 1),
            new BlockPos(2, 0, 1),
            3,
            () -> (int) Math.max(1, InfuserConfig.drillEnergyPerTick),
            () -> Math.max(1, InfuserConfig.drillTicksPerCrystal),
            () -> (int) InfuserConfig.drillEnergyCapacity,
            9f, 4.0, 1.18f, new BlockPos(0, 2, -1), 12f);

    public static final DrillSpec DEEP = new DrillSpec(
            "magicule_deep_drill",
            new BlockPos(3, 5, 5),
            new BlockPos(7, 8, 7),
            new BlockPos(1, 5, 3),
            new BlockPos(3, 5, 3),
            6,
            () -> (int) Math.max(1, InfuserConfig.deepDrillEnergyPerTick),
            () -> Math.max(1, InfuserConfig.deepDrillTicksPerOre),
            () -> (int) InfuserConfig.deepDrillEnergyCapacity,
            14f, 8.0, 0.82f, new BlockPos(0, -3, -2), 20f);
}
