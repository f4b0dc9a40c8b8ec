// Stand-in for Minecraft 1.21.1's Level, with NeoForge's getCapability: a flat world in maps, stone below y 64, air above.
package net.minecraft.world.level;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.Bootstrap;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.BlockCapability;
public abstract class Level implements LevelReader {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<BlockEntity> fresh = new ArrayList<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime;
    protected Level(boolean isClientSide, ResourceKey<Level> dimension, RegistryAccess registryAccess) { Bootstrap.bootStrap(); this.isClientSide = isClientSide; this.dimension = dimension; this.registryAccess = registryAccess; }
    public boolean isClientSide() { return isClientSide; }
    public RandomSource getRandom() { return random; }
    public long getGameTime() { return gameTime; }
    public ResourceKey<Level> dimension() { return dimension; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public DamageSources damageSources() { return new DamageSources(); }
    public boolean isOutsideBuildHeight(BlockPos p) { return p.getY() < -64 || p.getY() >= 320; }
    public boolean isLoaded(BlockPos p) { return true; }
    public BlockState getBlockState(BlockPos p) { BlockState s = blocks.get(p); return s != null ? s : (p.getY() < 64 && !isOutsideBuildHeight(p) ? Blocks.STONE : Blocks.AIR).defaultBlockState(); }
    public boolean setBlock(BlockPos p, BlockState state, int flags) {
        BlockState old = getBlockState(p);
        if (isOutsideBuildHeight(p) || old == state) return false;
        blocks.put(p, state);
        boolean moved = (flags & Block.UPDATE_MOVE_BY_PISTON) != 0;
        if (!isClientSide) old.onRemove(this, p, state, moved); else if (!old.is(state.getBlock())) removeBlockEntity(p);
        if (getBlockState(p) != state) return false;
        if (!isClientSide) state.onPlace(this, p, old, moved);
        if (state.hasBlockEntity()) {
            BlockEntity be = blockEntities.get(p);
            if (be != null) be.setBlockState(state); else if ((be = ((EntityBlock) state.getBlock()).newBlockEntity(p, state)) != null) setBlockEntity(be);
        }
        if ((flags & Block.UPDATE_CLIENTS) != 0) sendBlockUpdated(p, old, state, flags);
        onBlockStateChange(p, old, state);
        return true;
    }
    protected void onBlockStateChange(BlockPos pos, BlockState old, BlockState now) {}
    public boolean removeBlock(BlockPos p, boolean moved) { return setBlock(p, Blocks.AIR.defaultBlockState(), 3 | (moved ? Block.UPDATE_MOVE_BY_PISTON : 0)); }
    public void sendBlockUpdated(BlockPos pos, BlockState old, BlockState now, int flags) {}
    public BlockEntity getBlockEntity(BlockPos p) { return blockEntities.get(p); }
    public void setBlockEntity(BlockEntity be) {
        if (!getBlockState(be.getBlockPos()).hasBlockEntity()) return;
        be.setLevel(this);
        be.clearRemoved();
        BlockEntity old = blockEntities.put(be.getBlockPos(), be);
        if (old != null && old != be) old.setRemoved();
        fresh.add(be);
    }
    public void removeBlockEntity(BlockPos p) { BlockEntity be = blockEntities.remove(p); if (be != null) be.setRemoved(); }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickBlockEntities() {
        List<BlockEntity> loaded = new ArrayList<>(fresh);
        fresh.clear();
        loaded.forEach(BlockEntity::onLoad);
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockState s = getBlockState(be.getBlockPos());
            BlockEntityTicker t = be.isRemoved() || !(s.getBlock() instanceof EntityBlock eb) ? null : eb.getTicker(this, s, be.getType());
            if (t != null) t.tick(this, be.getBlockPos(), s, be);
        }
    }
    protected void tickEntities() { for (Entity e : new ArrayList<>(entities)) if (!e.isRemoved()) e.tick(); entities.removeIf(Entity::isRemoved); }
    public boolean addFreshEntity(Entity e) { if (!entities.contains(e)) entities.add(e); return true; }
    public List<Entity> getEntities(Entity except, AABB box) { return getEntities(except, box, e -> true); }
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> f) { return entities.stream().filter(e -> e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && f.test(e)).toList(); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> c, AABB box) { return getEntitiesOfClass(c, box, e -> true); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> c, AABB box, Predicate<? super T> f) { return getEntities(null, box, e -> c.isInstance(e) && f.test(c.cast(e))).stream().map(c::cast).toList(); }
    public abstract List<? extends Player> players();
    public Explosion explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction how) {
        Explosion e = new Explosion(this, source, x, y, z, radius, how != ExplosionInteraction.NONE);
        if (!isClientSide) e.explode();
        return e;
    }
    public void addParticle(ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) {}
    public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {}
    public <T, C> T getCapability(BlockCapability<T, C> cap, BlockPos pos, C context) { return cap.getCapability(this, pos, null, null, context); }
    public <T, C> T getCapability(BlockCapability<T, C> cap, BlockPos pos, BlockState state, BlockEntity be, C context) { return cap.getCapability(this, pos, state, be, context); }
    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT, TRIGGER }
}
