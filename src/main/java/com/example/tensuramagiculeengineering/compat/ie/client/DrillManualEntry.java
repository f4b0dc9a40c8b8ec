/*
 * Files one Engineer's Manual page per IECompat variant into Immersive Engineering's existing
 * Heavy Machinery node, logging whether each page was listed. Any error, including linkage errors,
 * is caught and logged as a warning.
 */
package com.example.tensuramagiculeengineering.compat.ie.client;

import blusunrize.immersiveengineering.api.ManualHelper;
import blusunrize.lib.manual.ManualEntry;
import blusunrize.lib.manual.ManualInstance;
import blusunrize.lib.manual.Tree;

import com.example.tensuramagiculeengineering.TensuraMagiculeEngineering;
import com.example.tensuramagiculeengineering.compat.ie.IECompat;

import net.minecraft.resources.ResourceLocation;

/**
 * Adds the Magicule Drills to the Engineer's Manual, filed under <i>Heavy Machinery</i>, one page
 * per tier.
 */
public final class DrillManualEntry {

	private DrillManualEntry() {
	}

	public static void register() {
		// The whole loop sits inside this try, so one variant failing also skips every variant
		// after it.
		try {
			ManualInstance manual = ManualHelper.IE_MANUAL_INSTANCE.get();
			if (manual == null)
				return; // no manual to add to
			// Uses IE's own namespace so the pages join the existing category; getOrCreateSubnode
			// adds the node only if it is absent.
			Tree.InnerNode<ResourceLocation, ManualEntry> heavyMachinery = manual.getRoot().getOrCreateSubnode(
					ResourceLocation.fromNamespaceAndPath("immersiveengineering", ManualHelper.CAT_HEAVY_MACHINERY));

			for (IECompat.Variant variant : IECompat.VARIANTS) {
				String name = variant.spec.name();
				ManualEntry.ManualEntryBuilder builder = new ManualEntry.ManualEntryBuilder(manual);
				// The page text comes from this mod's namespace at a path equal to the variant's
				// spec name.
				builder.readFromFile(ResourceLocation.fromNamespaceAndPath("tensura_magicule_engineering", name));
				// Category plus "/" plus name gives each variant its own location.
				builder.setLocation(ResourceLocation.fromNamespaceAndPath(
						"tensura_magicule_engineering", ManualHelper.CAT_HEAVY_MACHINERY + "/" + name));
				ManualEntry entry = builder.create();
				manual.addEntry(heavyMachinery, entry);
				// Compares by reference; the result is only logged.
				boolean registered = manual.getAllEntries().anyMatch(candidate -> candidate == entry);
				TensuraMagiculeEngineering.LOGGER.info(
						"[TensuraMagiculeEngineering] Manual entry for {} filed under {}: listed={}",
						name, ManualHelper.CAT_HEAVY_MACHINERY, registered);
			}
		} catch (Throwable t) {
			// Client-side manual content is never worth crashing over.
			TensuraMagiculeEngineering.LOGGER.warn(
					"[TensuraMagiculeEngineering] Could not add the Magicule Drills to the Engineer's Manual: {}",
					t.toString());
		}
	}
}
