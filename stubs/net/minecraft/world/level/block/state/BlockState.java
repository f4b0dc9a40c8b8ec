// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
public class BlockState {
	Block owner;
	Map values;
	public BlockState(Block b, Map v) { owner = b; values = v; }
	public Block getBlock() { return owner; }
	public boolean is(Block b) { return owner == b; }
	public boolean isAir() { return owner.properties.air; }
	public boolean hasBlockEntity() { return owner instanceof EntityBlock; }
	public boolean hasProperty(Property<?> p) { return values.containsKey(p); }
	public <T extends Comparable<T>> T getValue(Property<T> p) { return (T) values.get(p); }
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> p, V v) { Map m = new HashMap(values); m.put(p, v); return owner.getStateDefinition().get(m); }
	public ItemInteractionResult useItemOn(net.minecraft.world.item.ItemStack i, Level l, Player p, InteractionHand h, BlockHitResult r) { return owner.useItemOn(i, this, l, r.getBlockPos(), p, h, r); }
	public InteractionResult useWithoutItem(Level l, Player p, BlockHitResult r) { return owner.useWithoutItem(this, l, r.getBlockPos(), p, r); }
	public void onPlace(Level l, BlockPos p, BlockState old, boolean m) { owner.onPlace(this, l, p, old, m); }
	public void onRemove(Level l, BlockPos p, BlockState n, boolean m) { owner.onRemove(this, l, p, n, m); }
	/**
	 * Returns the state unchanged; Minecraft asks the block to rotate it.
	 */
	public BlockState rotate(Rotation r) { return this; }
	/**
	 * Only air is replaceable here, unlike Minecraft's block-specific check.
	 */
	public boolean canBeReplaced(net.minecraft.world.item.context.BlockPlaceContext c) { return isAir(); }
}
