// Stand-in for Immersive Engineering's Engineer's Hammer.
package blusunrize.immersiveengineering.common.items;

import blusunrize.immersiveengineering.api.multiblocks.MultiblockHandler;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;

public class HammerItem extends Item {
    public HammerItem(Properties properties) {
        super(properties);
    }
    @Override public InteractionResult useOn(UseOnContext context) {
        BlockState state = context.getLevel().getBlockState(context.getClickedPos());
        for (MultiblockHandler.IMultiblock mb : MultiblockHandler.getMultiblocks())
            if (mb.isBlockTrigger(state, context.getClickedFace(), context.getLevel())
                    && mb.createStructure(context.getLevel(), context.getClickedPos(), context.getClickedFace(), context.getPlayer()))
                return InteractionResult.SUCCESS;
        return InteractionResult.PASS;
    }
}
