// Stand-in for Minecraft's UseOnContext.
package net.minecraft.world.item.context;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;
public class UseOnContext {
	Player player;
	InteractionHand hand;
	BlockHitResult hit;
	public UseOnContext(Player p, InteractionHand h, BlockHitResult r) { player = p; hand = h; hit = r; }
	protected UseOnContext(UseOnContext c) { this(c.player, c.hand, c.hit); }
	public BlockPos getClickedPos() { return hit.getBlockPos(); }
	public Direction getClickedFace() { return hit.getDirection(); }
	/**
	 * Reads the hand live, while Minecraft keeps the stack taken at construction.
	 */
	public net.minecraft.world.item.ItemStack getItemInHand() { return player.getItemInHand(hand); }
	public Player getPlayer() { return player; }
	public net.minecraft.world.level.Level getLevel() { return player.level(); }
	public Direction getHorizontalDirection() { return player.getDirection(); }
}
