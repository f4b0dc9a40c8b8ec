// Stand-in for Immersive Engineering's IClientTickableComponent.
package blusunrize.immersiveengineering.api.multiblocks.blocks.component;

import blusunrize.immersiveengineering.api.multiblocks.blocks.env.IMultiblockContext;

public interface IClientTickableComponent<State> extends IMultiblockComponent<State> {
    void tickClient(IMultiblockContext<State> context);
}
