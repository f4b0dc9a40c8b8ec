package com.example.tensuramagiculeengineering.compat.ie.client;

import com.example.tensuramagiculeengineering.compat.ie.IECompat;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;

/**
 * Client half of {@link IECompat}: renderers, the model binding and the manual page. Kept in its
 * own class so the dedicated server never loads the client-only classes around it.
 */
public final class IEClientCompat {

	private IEClientCompat() {}

	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// One renderer per tier: each renderer carries its tier's spec.
		for (IECompat.Variant variant : IECompat.VARIANTS)
			event.registerBlockEntityRenderer((BlockEntityType) variant.registration().masterBE().get(),
					ctx -> new MagiculeDrillRenderer(ctx, variant.spec));
	}

	/**
	 * Each tier's bore model is registered as an additional model so its renderer can load it,
	 * since no block or item references it.
	 */
	public static void registerModels(ModelEvent.RegisterAdditional event) {
		for (IECompat.Variant variant : IECompat.VARIANTS)
			event.register(MagiculeDrillRenderer.boreModel(variant.spec));
	}

	/** Adds the Engineer's Manual pages. */
	public static void registerManual() {
		DrillManualEntry.register();
	}
}
