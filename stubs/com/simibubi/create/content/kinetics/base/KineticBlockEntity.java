// Stand-in for Create's KineticBlockEntity.
package com.simibubi.create.content.kinetics.base;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.HolderLookup.Provider;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.block.entity.*;
public class KineticBlockEntity extends BlockEntity implements com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation {
	protected float speed, lastStressApplied;
	protected BlockPos source;
	public KineticBlockEntity(BlockEntityType<?> t, BlockPos p, net.minecraft.world.level.block.state.BlockState s) { super(t, p, s); }
	public void addBehaviours(List<com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour> b) {}
	/**
	 * Always 0 unless a subclass overrides it, so the goggle tooltip stays empty; Create derives
	 * this from its stress config for the block.
	 */
	public float calculateStressApplied() { return lastStressApplied = 0; }
	public float getSpeed() { return speed; }
	public void setSpeed(float s) { speed = s; }
	public void setSource(BlockPos p) { source = p; }
	public void sendData() { if (!level.isClientSide()) level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3); }
	/**
	 * A block loses speed only when its single source is gone or stopped; Create tracks whole
	 * kinetic networks instead.
	 */
	public void tick() { if (!level.isClientSide() && source != null && !(level.getBlockEntity(source) instanceof KineticBlockEntity k && k.speed != 0)) { source = null; speed = 0; sendData(); } }
	public boolean addToGoggleTooltip(List<Component> t, boolean s) {
		int i = (int) (calculateStressApplied() * Math.abs(speed));
		if (i != 0) t.addAll(List.of(Component.literal("    Kinetic Stats:"), Component.literal("    Stress Impact: " + i + "su")));
		return i != 0;
	}
	protected void write(CompoundTag t, Provider p, boolean c) { t.putFloat("Speed", speed); if (source != null) t.putLong("Source", source.asLong()); }
	protected void read(CompoundTag t, Provider p, boolean c) { speed = t.getFloat("Speed"); source = t.contains("Source") ? BlockPos.of(t.getLong("Source")) : null; }
	protected void saveAdditional(CompoundTag t, Provider p) { write(t, p, false); }
	protected void loadAdditional(CompoundTag t, Provider p) { read(t, p, false); }
	public CompoundTag getUpdateTag(Provider p) { var t = new CompoundTag(); write(t, p, true); return t; }
}
