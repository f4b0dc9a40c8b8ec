// Stand-in for Immersive Engineering's IMultiblockState.
package blusunrize.immersiveengineering.api.multiblocks.blocks.logic;

import net.minecraft.core.HolderLookup.Provider;
import net.minecraft.nbt.CompoundTag;

public interface IMultiblockState {
    void writeSaveNBT(CompoundTag tag, Provider provider);
    void readSaveNBT(CompoundTag tag, Provider provider);
    void writeSyncNBT(CompoundTag tag, Provider provider);
    void readSyncNBT(CompoundTag tag, Provider provider);
}
