// Stand-in for Minecraft 1.21.1's Entity, with NeoForge's getPersistentData: position, and motion under gravity and friction.
package net.minecraft.world.entity;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
public abstract class Entity {
    private static int nextId;
    private final int id = ++nextId;
    private final EntityType<?> type;
    private Level level;
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private float yRot;
    private RemovalReason removalReason;
    private boolean shiftKeyDown, onGround;
    private final CompoundTag persistentData = new CompoundTag();
    public int tickCount;
    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public int getId() { return id; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public double getEyeY() { return getY() + getEyeHeight(); }
    public float getEyeHeight() { return type.getHeight() * 0.85F; }
    public Vec3 position() { return position; }
    public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
    public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void moveTo(double x, double y, double z) { setPos(x, y, z); }
    public void moveTo(Vec3 v) { position = v; }
    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
    public float getYRot() { return yRot; }
    public void setYRot(float r) { yRot = r; }
    public Direction getDirection() { return Direction.fromYRot(yRot); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
    public void setDeltaMovement(double dx, double dy, double dz) { setDeltaMovement(new Vec3(dx, dy, dz)); }
    public void push(double dx, double dy, double dz) { setDeltaMovement(deltaMovement.add(dx, dy, dz)); }
    public boolean onGround() { return onGround; }
    public AABB getBoundingBox() { double w = type.getWidth() / 2; return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + type.getHeight(), getZ() + w); }
    public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(new Vec3(x, y, z)); }
    public double distanceToSqr(Vec3 v) { return position.distanceToSqr(v); }
    public double distanceToSqr(Entity e) { return position.distanceToSqr(e.position); }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean b) { shiftKeyDown = b; }
    public boolean isAlive() { return !isRemoved(); }
    public boolean isRemoved() { return removalReason != null; }
    public void remove(RemovalReason r) { removalReason = r; }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public void kill() { remove(RemovalReason.KILLED); }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public DamageSources damageSources() { return level.damageSources(); }
    public CompoundTag getPersistentData() { return persistentData; }
    public Component getName() { return type.getDescription(); }
    public Component getDisplayName() { return getName(); }
    public void sendSystemMessage(Component message) {}
    public void tick() {
        tickCount++;
        Vec3 d = deltaMovement.add(0, -0.08, 0), p = position.add(d);
        onGround = d.y < 0 && !level.getBlockState(BlockPos.containing(getX(), p.y, getZ())).isAir();
        if (onGround) p = new Vec3(p.x, Math.floor(p.y) + 1, p.z);
        if (!level.getBlockState(BlockPos.containing(p.x, p.y, p.z)).isAir()) p = new Vec3(getX(), p.y, getZ());
        position = p;
        double f = onGround ? 0.546 : 0.91;
        deltaMovement = new Vec3(Math.abs(d.x * f) < 0.003 ? 0 : d.x * f, onGround ? 0 : d.y * 0.98, Math.abs(d.z * f) < 0.003 ? 0 : d.z * f);
    }
    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }
}
