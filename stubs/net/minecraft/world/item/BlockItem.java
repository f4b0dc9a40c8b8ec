// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
public class BlockItem extends Item {
	Block block;
	public BlockItem(Block b, Properties p) { super(p); block = b; BY_BLOCK.put(b, this); }
	public InteractionResult useOn(UseOnContext u) {
		BlockPlaceContext c = new BlockPlaceContext(u);
		net.minecraft.world.level.block.state.BlockState s = c.canPlace() ? block.getStateForPlacement(c) : null;
		net.minecraft.world.level.Level l = c.getLevel();
		net.minecraft.core.BlockPos p = c.getClickedPos();
		// Places the state with no sound, game event or stored block-entity data, unlike
		// Minecraft's BlockItem.place.
		if (s == null || !l.setBlock(p, s, 3)) return InteractionResult.FAIL;
		if (!c.getPlayer().hasInfiniteMaterials()) c.getItemInHand().shrink(1);
		return InteractionResult.sidedSuccess(l.isClientSide);
	}
}
