package com.example.tensuramagiculeengineering.client;

import com.example.tensuramagiculeengineering.block.MagiculeBarrierBlockEntity;
import com.example.tensuramagiculeengineering.block.MagiculeCapacitorPortBlockEntity;
import com.example.tensuramagiculeengineering.block.ReactorControllerBlockEntity;
import com.example.tensuramagiculeengineering.block.RestorationPodBlock;
import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.example.tensuramagiculeengineering.registry.ModSounds;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Hum and one-shot sounds for multiblock machines.
 *
 * <p>Sustained hums are owned <em>client-side</em> and keyed by the controller position, so a
 * repeated call never stacks a second copy while the first is still playing.
 *
 * <p>One-shot cues go through {@link #cue}, which applies {@link InfuserConfig#machineSoundVolume}.
 */
public final class MachineSounds {

    private static final Map<BlockPos, MachineLoopSound> ACTIVE = new HashMap<>();

    private MachineSounds() {
    }

    /**
     * The generic machine hum, audible while the controller block's {@code LIT} property is set.
     */
    public static void machine(BlockPos controller, float pitch) {
        loop(controller, SoundEvents.BEACON_AMBIENT, 0.45f, pitch, 0f, (level, pos) -> {
            BlockState state = level.getBlockState(pos);
            return state.hasProperty(BlockStateProperties.LIT) && state.getValue(BlockStateProperties.LIT)
                    ? 1f : 0f;
        });
    }

    /** Hum scaled by how much magicule the capacitor is holding. */
    public static void capacitor(BlockPos port) {
        loop(port, SoundEvents.BEACON_AMBIENT, 0.50f, 0.55f, 0.35f, (level, pos) -> {
            if (!(level.getBlockEntity(pos) instanceof MagiculeCapacitorPortBlockEntity be)) return 0f;
            if (!be.isRenderMaster()) return 0f;
            return 0.15f + 0.85f * (float) be.getRenderFillFraction();
        });
    }

    /** Hum scaled by reactor heat; silent while the reactor is not formed. */
    public static void reactor(BlockPos controller) {
        loop(controller, SoundEvents.BEACON_AMBIENT, 0.55f, 0.4f, 0.45f, (level, pos) -> {
            if (!(level.getBlockEntity(pos) instanceof ReactorControllerBlockEntity be)) return 0f;
            if (!be.isFormed()) return 0f;
            return be.getRenderHeat();
        });
    }

    /**
     * The drill bit turning; the caller supplies the loudness.
     */
    public static void drill(BlockPos controller, float pitch, MachineLoopSound.Loudness loudness) {
        loop(controller, ModSounds.DRILL_RUN.get(), 1.15f, pitch, 0.06f, loudness);
    }

    /** Barrier hum that grows with its current field radius. */
    public static void barrier(BlockPos controller) {
        loop(controller, SoundEvents.CONDUIT_AMBIENT, 0.40f, 0.8f, 0.0f, (level, pos) -> {
            if (!(level.getBlockEntity(pos) instanceof MagiculeBarrierBlockEntity be)) return 0f;
            double r = be.getRadius();
            if (r <= 0.0) return 0f;
            return 0.5f + 0.5f * (float) Math.min(1.0, r / 192.0);
        });
    }

    /** Restoration-pod hum, audible while the pod is {@code ACTIVE}. */
    public static void restorationPod(BlockPos pod) {
        loop(pod, SoundEvents.RESPAWN_ANCHOR_AMBIENT, 0.5f, 1.1f, 0.0f, (level, pos) -> {
            BlockState state = level.getBlockState(pos);
            return state.hasProperty(RestorationPodBlock.ACTIVE)
                    && state.getValue(RestorationPodBlock.ACTIVE) ? 1f : 0f;
        });
    }

    /*
     * One-shot cues for a controller changing state, scaled by the machine sound volume config.
     */

    /** The machine just came together. A touch higher than the barrier. */
    public static void formed(BlockPos controller) {
        cue(controller, SoundEvents.BEACON_ACTIVATE, 0.6f, 1.3f);
    }

    /** The machine fell apart. */
    public static void unformed(BlockPos controller) {
        cue(controller, SoundEvents.BEACON_DEACTIVATE, 0.6f, 1.3f);
    }

    /** The barrier dome raised. */
    public static void barrierUp(BlockPos controller) {
        cue(controller, SoundEvents.CONDUIT_ACTIVATE, 0.7f, 1.0f);
    }

    /** The barrier dome came down. */
    public static void barrierDown(BlockPos controller) {
        cue(controller, SoundEvents.CONDUIT_DEACTIVATE, 0.7f, 0.8f);
    }

    /**
     * UI click for the intake/extrude mode toggle, pitched by the new mode. Not positional and not
     * scaled by the machine sound volume.
     */
    public static void toggle(boolean intake) {
        Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(
                SoundEvents.COMPARATOR_CLICK, intake ? 1.1f : 0.85f));
    }

    /** One-shot, gated on the configured machine volume. */
    private static void cue(BlockPos pos, SoundEvent sound, float volume, float pitch) {
        ClientLevel level = Minecraft.getInstance().level;
        if (level == null) return;

        float v = volume * (float) InfuserConfig.machineSoundVolume;
        if (v <= 0f) return;

        level.playLocalSound(pos, sound, SoundSource.BLOCKS, v, pitch, false);
    }

    private static void loop(BlockPos controller, SoundEvent sound, float maxVolume, float pitch,
                             float pitchRamp, MachineLoopSound.Loudness loudness) {
        SoundManager sm = Minecraft.getInstance().getSoundManager();
        MachineLoopSound existing = ACTIVE.get(controller);
        if (existing != null && sm.isActive(existing)) {
            return;
        }
        BlockPos key = controller.immutable();
        MachineLoopSound loop = new MachineLoopSound(sound, key, maxVolume, pitch, pitchRamp, loudness);
        ACTIVE.put(key, loop);
        sm.play(loop);
    }

    /** Stops tracking the loop at the given position. */
    static void release(BlockPos pos) {
        ACTIVE.remove(pos);
    }

    /** Drop all tracking. */
    public static void clear() {
        ACTIVE.clear();
    }
}
