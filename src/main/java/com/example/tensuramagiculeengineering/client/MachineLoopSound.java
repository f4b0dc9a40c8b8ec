package com.example.tensuramagiculeengineering.client;

import com.example.tensuramagiculeengineering.config.InfuserConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;

/**
 * A machine's looping hum, kept at its block. Each tick it asks its {@link Loudness}: the volume
 * follows the max volume times that loudness times {@link InfuserConfig#machineSoundVolume}, and the
 * pitch rises by the ramp times it. Once the block is gone or falls silent the loop stops and
 * {@link MachineSounds} forgets it.
 */
public class MachineLoopSound extends AbstractTickableSoundInstance {

    /** How loud the machine at {@code pos} runs right now, 0 (silent) to 1. */
    @FunctionalInterface
    public interface Loudness {
        float get(Level level, BlockPos pos);
    }

    private final BlockPos pos;
    private final float maxVolume;
    private final float basePitch;
    private final float pitchRamp;
    private final Loudness loudness;

    public MachineLoopSound(SoundEvent sound, BlockPos pos, float maxVolume, float pitch, float pitchRamp,
                            Loudness loudness) {
        super(sound, SoundSource.BLOCKS, SoundInstance.createUnseededRandom());
        this.pos = pos;
        this.maxVolume = maxVolume;
        this.basePitch = pitch;
        this.pitchRamp = pitchRamp;
        this.loudness = loudness;
        this.looping = true;
        this.delay = 0;
        this.x = pos.getX() + 0.5;
        this.y = pos.getY() + 0.5;
        this.z = pos.getZ() + 0.5;
        this.volume = 0.0001f;
        this.pitch = pitch;
    }

    @Override
    public boolean canStartSilent() {
        return true;
    }

    @Override
    public void tick() {
        Level level = Minecraft.getInstance().level;
        float loud = level == null || !level.isLoaded(pos) ? 0f : Mth.clamp(loudness.get(level, pos), 0f, 1f);
        if (loud <= 0f) {
            stop();
            MachineSounds.release(pos);
            return;
        }
        volume = maxVolume * loud * (float) InfuserConfig.machineSoundVolume;
        pitch = basePitch + pitchRamp * loud;
    }
}
