// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class BlockBehaviour {
	protected Properties properties;
	public BlockBehaviour(Properties p) { properties = p; }
	public float getExplosionResistance() { return properties.resistance; }
	protected ItemInteractionResult useItemOn(net.minecraft.world.item.ItemStack i, BlockState s, Level l, BlockPos p, Player pl, InteractionHand h, BlockHitResult r) { return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION; }
	protected InteractionResult useWithoutItem(BlockState s, Level l, BlockPos p, Player pl, BlockHitResult r) { return InteractionResult.PASS; }
	protected void onPlace(BlockState s, Level l, BlockPos p, BlockState old, boolean m) {}
	protected void onRemove(BlockState s, Level l, BlockPos p, BlockState n, boolean m) { if (s.hasBlockEntity() && !s.is(n.getBlock())) l.removeBlockEntity(p); }
	public static class Properties {
		float resistance;
		boolean air;
		public static Properties of() { return new Properties(); }
		public Properties mapColor(net.minecraft.world.level.material.MapColor c) { return this; }
		public Properties sound(net.minecraft.world.level.block.SoundType s) { return this; }
		public Properties lightLevel(java.util.function.ToIntFunction<BlockState> f) { return this; }
		/**
		 * Hardness is ignored here; Minecraft also stores it as destroy time.
		 */
		public Properties strength(float h, float r) { resistance = r; return this; }
		public Properties noOcclusion() { return this; }
		public Properties requiresCorrectToolForDrops() { return this; }
		public Properties air() { air = true; return this; }
	}
}
