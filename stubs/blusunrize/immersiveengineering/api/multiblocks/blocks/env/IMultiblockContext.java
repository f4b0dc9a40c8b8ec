// Stand-in for Immersive Engineering's IMultiblockContext.
package blusunrize.immersiveengineering.api.multiblocks.blocks.env;

public interface IMultiblockContext<State> {
    IMultiblockLevel getLevel();
    State getState();
    void markDirtyAndSync();
    void markMasterDirty();
}
