// Stand-in for Immersive Engineering's IServerTickableComponent.
package blusunrize.immersiveengineering.api.multiblocks.blocks.component;
public interface IServerTickableComponent<S> extends IMultiblockComponent<S> { void tickServer(blusunrize.immersiveengineering.api.multiblocks.blocks.env.IMultiblockContext<S> c); }
