// Stand-in for Minecraft 1.21.1's Shapes.
package net.minecraft.world.phys.shapes;
import java.util.List;
import net.minecraft.world.phys.AABB;
public final class Shapes {
    public static VoxelShape block() { return new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1))); }
    public static VoxelShape empty() { return new VoxelShape(List.of()); }
}
