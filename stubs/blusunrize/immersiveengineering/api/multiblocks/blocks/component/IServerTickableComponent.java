// Stand-in for Immersive Engineering's IServerTickableComponent.
package blusunrize.immersiveengineering.api.multiblocks.blocks.component;

import blusunrize.immersiveengineering.api.multiblocks.blocks.env.IMultiblockContext;

public interface IServerTickableComponent<State> extends IMultiblockComponent<State> {
    void tickServer(IMultiblockContext<State> context);
}
