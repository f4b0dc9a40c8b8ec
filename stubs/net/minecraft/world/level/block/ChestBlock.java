// Stand-in for Minecraft's ChestBlock.
package net.minecraft.world.level.block;
import net.minecraft.world.level.block.entity.*;
public class ChestBlock extends Block implements EntityBlock {
	public ChestBlock(Properties p) { super(p); }
	public BlockEntity newBlockEntity(net.minecraft.core.BlockPos p, net.minecraft.world.level.block.state.BlockState s) { return new ChestBlockEntity(p, s); }
}
