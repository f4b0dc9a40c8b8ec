// Stand-in for Immersive Engineering's MultiblockPartBlock.
package blusunrize.immersiveengineering.api.multiblocks.blocks.registry;
import static blusunrize.immersiveengineering.api.IEProperties.*;
import blusunrize.immersiveengineering.api.multiblocks.blocks.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
public class MultiblockPartBlock<S extends blusunrize.immersiveengineering.api.multiblocks.blocks.logic.IMultiblockState> extends Block implements EntityBlock {
	final MultiblockRegistration<S> mb;
	public MultiblockPartBlock(Properties p, MultiblockRegistration<S> m) { super(p); mb = m; }
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(FACING_HORIZONTAL, MULTIBLOCKSLAVE); }
	public BlockEntity newBlockEntity(BlockPos p, BlockState s) { return (s.getValue(MULTIBLOCKSLAVE) ? mb.dummyBE() : mb.masterBE()).get().create(p, s); }
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level l, BlockState s, BlockEntityType<T> t) { return s.getValue(MULTIBLOCKSLAVE) ? null : (w, p, q, e) -> ((MultiblockBlockEntityMaster<?>) e).tick(); }
	/**
	 * Unlike Immersive Engineering, removing a dummy part disassembles only at the master's next
	 * tick.
	 */
	protected void onRemove(BlockState s, Level l, BlockPos p, BlockState n, boolean m) { if (!n.is(this) && l.getBlockEntity(p) instanceof MultiblockBlockEntityMaster<?> b) b.disassemble(); super.onRemove(s, l, p, n, m); }
}
