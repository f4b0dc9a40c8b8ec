// Stand-in for Immersive Engineering's MultiblockBlockEntityMaster.
package blusunrize.immersiveengineering.api.multiblocks.blocks.registry;
import blusunrize.immersiveengineering.api.multiblocks.blocks.*;
import blusunrize.immersiveengineering.api.multiblocks.blocks.component.*;
import blusunrize.immersiveengineering.api.multiblocks.blocks.env.*;
import blusunrize.immersiveengineering.api.multiblocks.blocks.logic.*;
import net.minecraft.core.*;
import net.minecraft.core.HolderLookup.Provider;
import net.minecraft.nbt.*;
import net.minecraft.world.level.block.*;
public class MultiblockBlockEntityMaster<S extends IMultiblockState> extends net.minecraft.world.level.block.entity.BlockEntity implements IMultiblockBE<S> {
	final MultiblockRegistration<S> mb;
	final Ctx x = new Ctx();
	final S st;
	boolean gone;
	public MultiblockBlockEntityMaster(MultiblockRegistration<S> m, BlockPos p, net.minecraft.world.level.block.state.BlockState s) { super(m.masterBE().get(), p, s); mb = m; st = m.logic().createInitialState(x); }
	public IMultiblockBEHelper<S> getHelper() { return () -> st; }
	void tick() {
		var l = mb.logic();
		if (level.isClientSide) { if (l instanceof IClientTickableComponent<S> c) c.tickClient(x); }
		else if (mb.structure().get().getStructure(level).stream().anyMatch(i -> !ok(at(i.pos())))) disassemble();
		else if (l instanceof IServerTickableComponent<S> c) c.tickServer(x);
	}
	boolean ok(BlockPos p) { return level.getBlockState(p).is(getBlockState().getBlock()); }
	BlockPos at(BlockPos p) { return x.toAbsolute(p.subtract(mb.structure().get().getMasterFromOriginOffset())); }
	void disassemble() {
		if (gone) return;
		gone = true;
		mb.logic().dropExtraItems(st, s -> Block.popResource(level, worldPosition, s));
		mb.structure().get().getStructure(level).forEach(i -> { if (ok(at(i.pos()))) level.setBlock(at(i.pos()), i.state(), 3); });
	}
	protected void saveAdditional(CompoundTag t, Provider p) { st.writeSaveNBT(t, p); }
	protected void loadAdditional(CompoundTag t, Provider p) { st.readSaveNBT(t, p); }
	public CompoundTag getUpdateTag(Provider p) { var t = new CompoundTag(); st.writeSyncNBT(t, p); return t; }
	public void handleUpdateTag(CompoundTag t, Provider p) { st.readSyncNBT(t, p); }
	class Ctx implements IMultiblockContext<S>, IInitialMultiblockContext<S>, IMultiblockLevel {
		public IMultiblockLevel getLevel() { return this; }
		public S getState() { return st; }
		public void markMasterDirty() { setChanged(); }
		public void markDirtyAndSync() { setChanged(); level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 2); }
		public boolean shouldTickModulo(int i) { return level.getGameTime() % i == 0; }
		public net.minecraft.world.level.Level getRawLevel() { return level; }
		public BlockPos getAbsoluteOrigin() { return worldPosition; }
		/**
		 * This is never mirrored here, unlike Immersive Engineering, whose multiblock orientation
		 * also carries a mirrored flag.
		 */
		public BlockPos toAbsolute(BlockPos p) { return worldPosition.offset(p.rotate(Rotation.values()[(getBlockState().getValue(blusunrize.immersiveengineering.api.IEProperties.FACING_HORIZONTAL).get2DDataValue() + 2) % 4])); }
	}
}
