// Stand-in for Immersive Engineering's MultiblockBlockEntityDummy.
package blusunrize.immersiveengineering.api.multiblocks.blocks.registry;
import blusunrize.immersiveengineering.api.multiblocks.blocks.*;
import blusunrize.immersiveengineering.api.multiblocks.blocks.logic.*;
import net.minecraft.core.*;
import net.minecraft.core.HolderLookup.Provider;
import net.minecraft.nbt.*;
public class MultiblockBlockEntityDummy<S extends IMultiblockState> extends net.minecraft.world.level.block.entity.BlockEntity implements IMultiblockBE<S> {
	public BlockPos master;
	public MultiblockBlockEntityDummy(MultiblockRegistration<S> m, BlockPos p, net.minecraft.world.level.block.state.BlockState s) { super(m.dummyBE().get(), p, s); }
	public IMultiblockBEHelper<S> getHelper() { return ((IMultiblockBE<S>) level.getBlockEntity(master)).getHelper(); }
	protected void saveAdditional(CompoundTag t, Provider p) { t.putLong("master", master.asLong()); }
	protected void loadAdditional(CompoundTag t, Provider p) { master = BlockPos.of(t.getLong("master")); }
	public CompoundTag getUpdateTag(Provider p) { return saveWithoutMetadata(p); }
}
