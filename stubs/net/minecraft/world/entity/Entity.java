// Stand-in for Minecraft's Entity, with NeoForge's getPersistentData.
package net.minecraft.world.entity;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class Entity {
	EntityType<?> type;
	Level level;
	Vec3 pos = Vec3.ZERO, motion = Vec3.ZERO;
	float yRot;
	boolean removed, shift;
	CompoundTag data = new CompoundTag();
	public Entity(EntityType<?> t, Level l) { type = t; level = l; }
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public double getX() { return pos.x; }
	public double getZ() { return pos.z; }
	public float getEyeHeight() { return type.height * .85F; }
	public Vec3 getEyePosition() { return pos.add(0, getEyeHeight(), 0); }
	public Vec3 position() { return pos; }
	public BlockPos blockPosition() { return BlockPos.containing(pos.x, pos.y, pos.z); }
	public void setPos(double x, double y, double z) { pos = new Vec3(x, y, z); }
	public void moveTo(double x, double y, double z) { setPos(x, y, z); }
	public void moveTo(Vec3 v) { pos = v; }
	public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
	public Direction getDirection() { return Direction.fromYRot(yRot); }
	public Vec3 getDeltaMovement() { return motion; }
	public void setDeltaMovement(Vec3 v) { motion = v; }
	public void push(double x, double y, double z) { motion = motion.add(x, y, z); }
	public AABB getBoundingBox() { double w = type.width / 2; return new AABB(pos.x - w, pos.y, pos.z - w, pos.x + w, pos.y + type.height, pos.z + w); }
	public double distanceToSqr(Vec3 v) { return pos.distanceToSqr(v); }
	public boolean isShiftKeyDown() { return shift; }
	public void setShiftKeyDown(boolean b) { shift = b; }
	public boolean isRemoved() { return removed; }
	public void discard() { removed = true; }
	public void kill() { discard(); }
	public boolean hurt(net.minecraft.world.damagesource.DamageSource s, float a) { return false; }
	public CompoundTag getPersistentData() { return data; }
	public net.minecraft.network.chat.Component getName() { return type.getDescription(); }
	public void tick() {
		var p = pos.add(motion);
		// The move is kept whole only when the target block is air; there are no collision shapes.
		if (level.getBlockState(BlockPos.containing(p.x, p.y, p.z)).isAir()) pos = p;
		// Vertical motion is zeroed and there is no gravity, unlike Minecraft.
		motion = new Vec3(Math.abs(motion.x) < .0055 ? 0 : motion.x * .546, 0, Math.abs(motion.z) < .0055 ? 0 : motion.z * .546);
	}
}
