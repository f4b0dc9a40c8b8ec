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

/** A machine's looping hum at its block, as loud and high as its {@link Loudness} says; silent, it stops. */
public class MachineLoopSound extends AbstractTickableSoundInstance {

    /** How loud the machine at {@code pos} runs right now, 0 (silent) to 1. */
    public interface Loudness {
        float get(Level level, BlockPos pos);
    }

    private final BlockPos pos;
    private final float maxVolume, basePitch, pitchRamp;
    private final Loudness loudness;

    public MachineLoopSound(SoundEvent sound, BlockPos pos, float maxVolume, float pitch, float pitchRamp,
                            Loudness loudness) {
        super(sound, SoundSource.BLOCKS, SoundInstance.createUnseededRandom());
        this.pos = pos;
        this.maxVolume = maxVolume;
        basePitch = pitch;
        this.pitchRamp = pitchRamp;
        this.loudness = loudness;
        looping = true;
        x = pos.getX() + 0.5;
        y = pos.getY() + 0.5;
        z = pos.getZ() + 0.5;
        tick(); // starts at its loudness, so a silent machine does not start
    }

    @Override
    public void tick() {
        Level level = Minecraft.getInstance().level;
        float loud = level == null ? 0 : Mth.clamp(loudness.get(level, pos), 0f, 1f);
        volume = maxVolume * loud * (float) InfuserConfig.machineSoundVolume;
        pitch = basePitch + pitchRamp * loud;
        if (loud <= 0) {
            stop();
            MachineSounds.release(pos);
        }
    }
}
