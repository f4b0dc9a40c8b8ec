// Stand-in for Minecraft's BlockEntity, with NeoForge's handleUpdateTag and onLoad.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
public abstract class BlockEntity {
	BlockEntityType<?> type;
	protected Level level;
	protected BlockPos worldPosition;
	boolean removed;
	BlockState state;
	public BlockEntity(BlockEntityType<?> t, BlockPos p, BlockState s) { type = t; worldPosition = p; state = s; }
	public BlockEntityType<?> getType() { return type; }
	public Level getLevel() { return level; }
	public void setLevel(Level l) { level = l; }
	public BlockPos getBlockPos() { return worldPosition; }
	public BlockState getBlockState() { return state; }
	public void setBlockState(BlockState s) { state = s; }
	protected void loadAdditional(CompoundTag t, HolderLookup.Provider r) {}
	protected void saveAdditional(CompoundTag t, HolderLookup.Provider r) {}
	public CompoundTag saveWithoutMetadata(HolderLookup.Provider r) { var t = new CompoundTag(); saveAdditional(t, r); return t; }
	public CompoundTag saveWithFullMetadata(HolderLookup.Provider r) {
		var t = saveWithoutMetadata(r);
		t.putString("id", "" + BlockEntityType.getKey(type));
		t.putInt("x", worldPosition.getX());
		t.putInt("y", worldPosition.getY());
		t.putInt("z", worldPosition.getZ());
		return t;
	}
	/**
	 * Empty here; Minecraft marks the chunk unsaved and updates comparators.
	 */
	public void setChanged() {}
	public CompoundTag getUpdateTag(HolderLookup.Provider r) { return new CompoundTag(); }
	public void handleUpdateTag(CompoundTag t, HolderLookup.Provider r) { loadAdditional(t, r); }
	public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> getUpdatePacket() { return null; }
	public void onLoad() {}
	public boolean isRemoved() { return removed; }
	public void setRemoved() { removed = true; }
}
