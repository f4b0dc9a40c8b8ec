// Stand-in for Immersive Engineering's IMultiblockBEHelper.
package blusunrize.immersiveengineering.api.multiblocks.blocks.logic;
public interface IMultiblockBEHelper<S extends IMultiblockState> { S getState(); }
