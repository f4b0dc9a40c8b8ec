// Stand-in for Immersive Engineering's IMultiblockContext.
package blusunrize.immersiveengineering.api.multiblocks.blocks.env;
public interface IMultiblockContext<S> {
	IMultiblockLevel getLevel();
	S getState();
	void markDirtyAndSync();
	void markMasterDirty();
}
