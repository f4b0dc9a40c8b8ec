// Stand-in for Immersive Engineering's MultiblockPartBlock.
package blusunrize.immersiveengineering.api.multiblocks.blocks.registry;

import blusunrize.immersiveengineering.api.IEProperties;
import blusunrize.immersiveengineering.api.multiblocks.blocks.MultiblockRegistration;
import blusunrize.immersiveengineering.api.multiblocks.blocks.logic.IMultiblockState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class MultiblockPartBlock<State extends IMultiblockState> extends Block implements EntityBlock {
    private final MultiblockRegistration<State> multiblock;
    public MultiblockPartBlock(Properties properties, MultiblockRegistration<State> multiblock) {
        super(properties);
        this.multiblock = multiblock;
    }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(IEProperties.FACING_HORIZONTAL, IEProperties.MULTIBLOCKSLAVE);
    }
    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return (state.getValue(IEProperties.MULTIBLOCKSLAVE) ? multiblock.dummyBE() : multiblock.masterBE()).get().create(pos, state);
    }
    @Override public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return type == multiblock.masterBE().get() ? (l, pos, s, be) -> ((MultiblockBlockEntityMaster<?>) be).tick() : null;
    }
    @Override protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        BlockPos master = level.getBlockEntity(pos) instanceof MultiblockBlockEntityDummy<?> dummy ? dummy.master : pos;
        if (!newState.is(this) && level.getBlockEntity(master) instanceof MultiblockBlockEntityMaster<?> be) be.disassemble();
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
