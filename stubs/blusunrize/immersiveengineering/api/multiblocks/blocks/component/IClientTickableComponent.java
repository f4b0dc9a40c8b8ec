// Stand-in for Immersive Engineering's IClientTickableComponent.
package blusunrize.immersiveengineering.api.multiblocks.blocks.component;
public interface IClientTickableComponent<S> extends IMultiblockComponent<S> { void tickClient(blusunrize.immersiveengineering.api.multiblocks.blocks.env.IMultiblockContext<S> c); }
