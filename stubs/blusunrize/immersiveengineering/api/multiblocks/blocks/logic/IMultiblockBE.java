// Stand-in for Immersive Engineering's IMultiblockBE.
package blusunrize.immersiveengineering.api.multiblocks.blocks.logic;

public interface IMultiblockBE<State extends IMultiblockState> {
    IMultiblockBEHelper<State> getHelper();
}
