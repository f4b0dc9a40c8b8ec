// Stand-in for Immersive Engineering's IMultiblockBE.
package blusunrize.immersiveengineering.api.multiblocks.blocks.logic;
public interface IMultiblockBE<S extends IMultiblockState> { IMultiblockBEHelper<S> getHelper(); }
