// Stand-in for Immersive Engineering's MultiblockBlockEntityDummy.
package blusunrize.immersiveengineering.api.multiblocks.blocks.registry;

import blusunrize.immersiveengineering.api.multiblocks.blocks.logic.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup.Provider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class MultiblockBlockEntityDummy<State extends IMultiblockState> extends BlockEntity implements IMultiblockBE<State> {
    public BlockPos master = BlockPos.ZERO;
    public MultiblockBlockEntityDummy(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    @Override @SuppressWarnings("unchecked") public IMultiblockBEHelper<State> getHelper() {
        return () -> level != null && level.getBlockEntity(master) instanceof MultiblockBlockEntityMaster<?> m ? (State) m.getHelper().getState() : null;
    }
    @Override protected void saveAdditional(CompoundTag tag, Provider provider) { tag.putLong("master", master.asLong()); }
    @Override protected void loadAdditional(CompoundTag tag, Provider provider) { master = BlockPos.of(tag.getLong("master")); }
    @Override public CompoundTag getUpdateTag(Provider provider) {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag, provider);
        return tag;
    }
    @Override public void handleUpdateTag(CompoundTag tag, Provider provider) { loadAdditional(tag, provider); }
}
