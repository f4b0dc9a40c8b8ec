// Stand-in for Immersive Engineering's IInitialMultiblockContext.
package blusunrize.immersiveengineering.api.multiblocks.blocks.env;
public interface IInitialMultiblockContext<S> {}
