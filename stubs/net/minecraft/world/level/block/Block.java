// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
public class Block extends BlockBehaviour implements ItemLike {
	public static final int UPDATE_CLIENTS = 2, UPDATE_ALL = 3;
	protected StateDefinition<Block, BlockState> stateDefinition;
	BlockState def;
	public Block(Properties p) {
		super(p);
		var b = new StateDefinition.Builder<Block, BlockState>(this);
		createBlockStateDefinition(b);
		def = (stateDefinition = b.create(BlockState::new)).any();
	}
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {}
	protected void registerDefaultState(BlockState s) { def = s; }
	public BlockState defaultBlockState() { return def; }
	public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }
	public BlockState getStateForPlacement(net.minecraft.world.item.context.BlockPlaceContext c) { return def; }
	public Item asItem() { return Item.byBlock(this); }
	public String getDescriptionId() { return net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(this).toLanguageKey("block"); }
	public MutableComponent getName() { return Component.translatable(getDescriptionId()); }
	/**
	 * Drops at the block's corner, with no client-side or game-rule check, unlike Minecraft, which
	 * spawns the item near the centre.
	 */
	public static void popResource(Level l, net.minecraft.core.BlockPos p, ItemStack s) { net.minecraft.world.Containers.dropItemStack(l, p.getX(), p.getY(), p.getZ(), s); }
}
