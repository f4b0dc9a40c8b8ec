package com.example.tensuramagiculeengineering.compat.ie.client;

import blusunrize.immersiveengineering.api.multiblocks.blocks.registry.MultiblockBlockEntityMaster;

import com.example.tensuramagiculeengineering.client.MachineSounds;
import com.example.tensuramagiculeengineering.compat.ie.DrillSpec;
import com.example.tensuramagiculeengineering.compat.ie.MagiculeDrillState;

import net.minecraft.core.BlockPos;

/**
 * Client-side drill loop.
 *
 * <p>The loop is played at the spec's sound offset from the master block, with the spec's pitch,
 * and is audible only while the drill is running.
 */
public final class DrillSound {

	private DrillSound() {
	}

	public static void tick(DrillSpec spec, BlockPos master) {
		// The sound plays at the bore, the spec's offset from the master block.
		BlockPos bore = master.offset(spec.soundOffset());
		MachineSounds.drill(bore, spec.soundPitch(), (level, devicePos) -> {
			// If the master block entity is gone or holds another state, the sound is silent
			// instead of playing.
			if (!(level.getBlockEntity(master) instanceof MultiblockBlockEntityMaster<?> be))
				return 0F;
			if (!(be.getHelper().getState() instanceof MagiculeDrillState drill))
				return 0F;
			// Synced, so it gates on the client too rather than looping forever off a dead drill.
			return drill.running ? 1F : 0F;
		});
	}
}
