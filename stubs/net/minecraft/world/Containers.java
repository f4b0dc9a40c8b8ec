// Stand-in for Minecraft 1.21.1's Containers.
package net.minecraft.world;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public final class Containers {
    public static void dropContents(Level level, BlockPos pos, Container c) { for (int i = 0; i < c.getContainerSize(); i++) dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), c.removeItemNoUpdate(i)); }
    public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) { if (!stack.isEmpty()) level.addFreshEntity(new ItemEntity(level, x + 0.5, y + 0.5, z + 0.5, stack)); }
}
