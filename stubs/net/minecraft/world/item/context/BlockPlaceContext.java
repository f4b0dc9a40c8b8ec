// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;
public class BlockPlaceContext extends UseOnContext {
	boolean replace;
	public BlockPlaceContext(UseOnContext c) { super(c); replace = getLevel().getBlockState(c.getClickedPos()).canBeReplaced(this); }
	public net.minecraft.core.BlockPos getClickedPos() { return replace ? super.getClickedPos() : super.getClickedPos().relative(getClickedFace()); }
	public boolean canPlace() { return replace || getLevel().getBlockState(getClickedPos()).canBeReplaced(this); }
}
