package com.example.tensuramagiculeengineering.compat.create.client;

import com.example.tensuramagiculeengineering.compat.create.CreateCompat;

import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;

/**
 * Client-side registrations for the Create compat, kept out of {@link CreateCompat} so the common /
 * dedicated-server path never touches client classes.
 */
public final class CreateClientCompat {
    private CreateClientCompat() { }

    /** Binds the Magicule Dynamo block entity to its renderer. */
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(CreateCompat.DYNAMO_BE.get(), MagiculeDynamoRenderer::new);
    }

    /** Registers the floating-crystal model so it is baked and resolvable. */
    public static void registerModels(ModelEvent.RegisterAdditional event) {
        event.register(MagiculeDynamoRenderer.GEM);
    }
}
