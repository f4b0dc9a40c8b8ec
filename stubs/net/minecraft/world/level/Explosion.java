// Stand-in for Minecraft 1.21.1's Explosion: rays that spend their power on block resistance, damage that falls off with distance.
package net.minecraft.world.level;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
public class Explosion {
    private final Level level;
    private final Entity source;
    private final Vec3 center;
    private final float radius;
    private final boolean destroy;
    public Explosion(Level level, Entity source, double x, double y, double z, float radius, boolean destroy) { this.level = level; this.source = source; center = new Vec3(x, y, z); this.radius = radius; this.destroy = destroy; }
    public Vec3 center() { return center; }
    public void explode() {
        Set<BlockPos> hit = new HashSet<>();
        for (int i = 0; i < 16; i++) for (int j = 0; j < 16; j++) for (int k = 0; k < 16; k++) {
            if (i % 15 != 0 && j % 15 != 0 && k % 15 != 0) continue;
            Vec3 d = new Vec3(i / 7.5 - 1, j / 7.5 - 1, k / 7.5 - 1).normalize().scale(0.3), p = center;
            for (float f = radius * (0.7F + level.random.nextFloat() * 0.6F); f > 0 && !level.isOutsideBuildHeight(BlockPos.containing(p.x, p.y, p.z)); f -= 0.225F, p = p.add(d)) {
                BlockState s = level.getBlockState(BlockPos.containing(p.x, p.y, p.z));
                if (!s.isAir() && (f -= (s.getBlock().getExplosionResistance() + 0.3F) * 0.3F) > 0) hit.add(BlockPos.containing(p.x, p.y, p.z));
            }
        }
        double r2 = radius * 2;
        for (Entity e : level.getEntities(source, new AABB(center.x - r2, center.y - r2, center.z - r2, center.x + r2, center.y + r2, center.z + r2))) {
            double impact = 1 - e.position().distanceTo(center) / r2;
            if (impact < 0) continue;
            e.hurt(level.damageSources().explosion(source, source), (float) ((impact * impact + impact) / 2 * 7 * r2 + 1));
            e.setDeltaMovement(e.getDeltaMovement().add(e.position().subtract(center).normalize().scale(impact)));
        }
        if (destroy) hit.forEach(p -> level.setBlock(p, Blocks.AIR.defaultBlockState(), 3));
    }
}
