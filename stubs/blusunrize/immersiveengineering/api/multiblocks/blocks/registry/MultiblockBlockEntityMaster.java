// Stand-in for Immersive Engineering's MultiblockBlockEntityMaster.
package blusunrize.immersiveengineering.api.multiblocks.blocks.registry;

import blusunrize.immersiveengineering.api.IEProperties;
import blusunrize.immersiveengineering.api.multiblocks.TemplateMultiblock;
import blusunrize.immersiveengineering.api.multiblocks.blocks.MultiblockRegistration;
import blusunrize.immersiveengineering.api.multiblocks.blocks.component.*;
import blusunrize.immersiveengineering.api.multiblocks.blocks.env.*;
import blusunrize.immersiveengineering.api.multiblocks.blocks.logic.*;
import blusunrize.immersiveengineering.api.utils.DirectionUtils;
import net.minecraft.core.*;
import net.minecraft.core.HolderLookup.Provider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MultiblockBlockEntityMaster<State extends IMultiblockState> extends BlockEntity implements IMultiblockBE<State> {
    private final MultiblockRegistration<State> registration;
    private final Context context = new Context();
    private final State state;
    private boolean disassembling;
    public MultiblockBlockEntityMaster(MultiblockRegistration<State> registration, BlockPos pos, BlockState blockState) {
        super(registration.masterBE().get(), pos, blockState);
        this.registration = registration;
        this.state = registration.logic().createInitialState(context);
    }
    @Override public IMultiblockBEHelper<State> getHelper() { return () -> state; }
    @SuppressWarnings({"unchecked", "rawtypes"}) void tick() {
        Object logic = registration.logic();
        if (level.isClientSide && logic instanceof IClientTickableComponent c) c.tickClient(context);
        if (!level.isClientSide && logic instanceof IServerTickableComponent s) s.tickServer(context);
    }
    void disassemble() {
        if (disassembling) return;
        disassembling = true;
        registration.logic().dropExtraItems(state, stack -> Block.popResource(level, worldPosition, stack));
        TemplateMultiblock structure = registration.structure().get();
        BlockPos origin = context.toAbsolute(BlockPos.ZERO.subtract(structure.getMasterFromOriginOffset()));
        structure.disassemble(level, origin, false, getBlockState().getValue(IEProperties.FACING_HORIZONTAL).getOpposite());
    }
    @Override protected void saveAdditional(CompoundTag tag, Provider provider) {
        CompoundTag data = new CompoundTag();
        state.writeSaveNBT(data, provider);
        tag.put("state", data);
    }
    @Override protected void loadAdditional(CompoundTag tag, Provider provider) { state.readSaveNBT(tag.getCompound("state"), provider); }
    @Override public CompoundTag getUpdateTag(Provider provider) {
        CompoundTag tag = new CompoundTag();
        state.writeSyncNBT(tag, provider);
        return tag;
    }
    @Override public void handleUpdateTag(CompoundTag tag, Provider provider) { state.readSyncNBT(tag, provider); }
    private class Context implements IMultiblockContext<State>, IInitialMultiblockContext<State>, IMultiblockLevel {
        public IMultiblockLevel getLevel() { return this; }
        public State getState() { return state; }
        public void markMasterDirty() { setChanged(); }
        public boolean shouldTickModulo(int interval) { return level.getGameTime() % interval == 0; }
        public Level getRawLevel() { return level; }
        public BlockPos getAbsoluteOrigin() { return worldPosition; }
        public void markDirtyAndSync() {
            setChanged();
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
        }
        public BlockPos toAbsolute(BlockPos relative) {
            Direction facing = getBlockState().getValue(IEProperties.FACING_HORIZONTAL);
            return worldPosition.offset(relative.rotate(DirectionUtils.getRotationBetweenFacings(Direction.NORTH, facing)));
        }
    }
}
