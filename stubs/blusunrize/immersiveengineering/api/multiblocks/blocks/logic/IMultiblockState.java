// Stand-in for Immersive Engineering's IMultiblockState.
package blusunrize.immersiveengineering.api.multiblocks.blocks.logic;
import net.minecraft.core.HolderLookup.Provider;
import net.minecraft.nbt.*;
public interface IMultiblockState {
	void writeSaveNBT(CompoundTag t, Provider p);
	void readSaveNBT(CompoundTag t, Provider p);
	void writeSyncNBT(CompoundTag t, Provider p);
	void readSyncNBT(CompoundTag t, Provider p);
}
