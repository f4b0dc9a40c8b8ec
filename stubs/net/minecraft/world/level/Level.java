// Stand-in for Minecraft's Level, with NeoForge's getCapability.
package net.minecraft.world.level;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
public abstract class Level implements LevelReader {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(net.minecraft.core.registries.Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
	public boolean isClientSide;
	public RandomSource random = RandomSource.create();
	ResourceKey<Level> dimension;
	RegistryAccess registries;
	Map<BlockPos, BlockState> blocks = new HashMap<>();
	Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	List<BlockEntity> fresh = new ArrayList<>();
	protected List<Entity> entities = new ArrayList<>();
	protected long gameTime;
	protected Level(boolean c, ResourceKey<Level> d, RegistryAccess r) { net.minecraft.server.Bootstrap.bootStrap(); isClientSide = c; dimension = d; registries = r; }
	public boolean isClientSide() { return isClientSide; }
	public RandomSource getRandom() { return random; }
	public long getGameTime() { return gameTime; }
	public ResourceKey<Level> dimension() { return dimension; }
	public RegistryAccess registryAccess() { return registries; }
	/**
	 * The build height is fixed for every dimension, unlike Minecraft, which reads it from the
	 * dimension type.
	 */
	public boolean isOutsideBuildHeight(BlockPos p) { return p.getY() < -64 || p.getY() >= 320; }
	/**
	 * Every position counts as loaded, with no chunks behind it.
	 */
	public boolean isLoaded(BlockPos p) { return true; }
	/**
	 * Unset positions give stone below y 64 and air above, not generated terrain.
	 */
	public BlockState getBlockState(BlockPos p) { return blocks.getOrDefault(p, (p.getY() < 64 && !isOutsideBuildHeight(p) ? Blocks.STONE : Blocks.AIR).defaultBlockState()); }
	public boolean setBlock(BlockPos p, BlockState s, int f) {
		var o = getBlockState(p);
		if (isOutsideBuildHeight(p) || o == s) return false;
		blocks.put(p, s);
		boolean m = (f & 64) != 0, c = isClientSide;
		if (!c) o.onRemove(this, p, s, m); else if (!o.is(s.getBlock())) removeBlockEntity(p);
		if (getBlockState(p) != s) return false;
		if (!c) s.onPlace(this, p, o, m);
		var e = blockEntities.get(p);
		if (e != null) e.setBlockState(s);
		else if (s.getBlock() instanceof EntityBlock b && (e = b.newBlockEntity(p, s)) != null) { e.setLevel(this); blockEntities.put(p, e); fresh.add(e); }
		if ((f & 2) != 0) sendBlockUpdated(p, o, s, f);
		onBlockStateChange(p, o, s);
		return true;
	}
	protected void onBlockStateChange(BlockPos p, BlockState o, BlockState s) {}
	public boolean removeBlock(BlockPos p, boolean m) { return setBlock(p, Blocks.AIR.defaultBlockState(), m ? 67 : 3); }
	/**
	 * Block updates are not sent to any client in this stub.
	 */
	public void sendBlockUpdated(BlockPos p, BlockState o, BlockState s, int f) {}
	public BlockEntity getBlockEntity(BlockPos p) { return blockEntities.get(p); }
	public void removeBlockEntity(BlockPos p) { var e = blockEntities.remove(p); if (e != null) e.setRemoved(); }
	public void tickBlockEntities() {
		var l = List.copyOf(fresh);
		fresh.clear();
		l.forEach(BlockEntity::onLoad);
		for (var e : List.copyOf(blockEntities.values())) {
			var s = getBlockState(e.getBlockPos());
			BlockEntityTicker t = e.isRemoved() || !(s.getBlock() instanceof EntityBlock b) ? null : b.getTicker(this, s, e.getType());
			if (t != null) t.tick(this, e.getBlockPos(), s, e);
		}
	}
	protected void tickEntities() { for (Entity e : List.copyOf(entities)) if (!e.isRemoved()) e.tick(); entities.removeIf(Entity::isRemoved); }
	public boolean addFreshEntity(Entity e) { return entities.contains(e) || entities.add(e); }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> c, AABB b) { return getEntitiesOfClass(c, b, e -> true); }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> c, AABB b, java.util.function.Predicate<? super T> f) { return entities.stream().filter(e -> c.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(b)).map(c::cast).filter(f).toList(); }
	/**
	 * Blocks are picked by distance and resistance, not by Minecraft's ray sampling, and no drops
	 * or fire follow.
	 */
	public Explosion explode(Entity src, double x, double y, double z, float r, ExplosionInteraction i) {
		if (isClientSide) return null;
		var o = new Vec3(x, y, z);
		double w = r * 2;
		List<BlockPos> hit = new ArrayList<>();
		for (var q : BlockPos.betweenClosed(BlockPos.containing(x - r, y - r, z - r), BlockPos.containing(x + r, y + r, z + r))) { var s = getBlockState(q); if (!s.isAir() && Math.sqrt(Vec3.atCenterOf(q).distanceToSqr(o)) * .75 + (s.getBlock().getExplosionResistance() + .3) * .3 < r) hit.add(q); }
		for (var e : getEntitiesOfClass(Entity.class, new AABB(BlockPos.containing(o)).inflate(w), e -> e != src)) {
			double k = 1 - Math.sqrt(e.distanceToSqr(o)) / w;
			if (k > 0) { e.hurt(new net.minecraft.world.damagesource.DamageSource("explosion", false), (float) ((k * k + k) * 3.5 * w + 1)); e.setDeltaMovement(e.getDeltaMovement().add(e.position().subtract(o).normalize().scale(k))); }
		}
		if (i != ExplosionInteraction.NONE) hit.forEach(p -> removeBlock(p, false));
		return new Explosion();
	}
	public void addParticle(net.minecraft.core.particles.ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) {}
	public <T, C> T getCapability(net.neoforged.neoforge.capabilities.BlockCapability<T, C> c, BlockPos p, C ctx) { return c.getCapability(this, p, null, null, ctx); }
	public enum ExplosionInteraction { NONE, BLOCK }
}
class Explosion {}
