/*
 * Registers the mod's one sound event on a deferred register that register(eventBus) attaches to
 * the mod bus.
 */
package com.example.tensuramagiculeengineering.registry;

import com.example.tensuramagiculeengineering.TensuraMagiculeEngineering;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModSounds {
    /**
     * Sound ids share the mod namespace; variable-range events are heard farther when played at a
     * volume above 1.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, TensuraMagiculeEngineering.MODID);

    /** The drill bit turning, looped by {@code MachineSounds.drill}. */
    public static final Supplier<SoundEvent> DRILL_RUN = SOUNDS.register("drill_run",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(TensuraMagiculeEngineering.MODID, "drill_run")));

    private ModSounds() {
    }

    /**
     * Must run before the sound event registry fires, or DRILL_RUN stays unbound.
     */
    public static void register(IEventBus eventBus) {
        SOUNDS.register(eventBus);
    }
}
