// Stand-in for Minecraft's Containers.
package net.minecraft.world;
public class Containers {
	/**
	 * No random spread or stack splitting.
	 */
	public static void dropItemStack(net.minecraft.world.level.Level l, double x, double y, double z, net.minecraft.world.item.ItemStack s) { if (!s.isEmpty()) l.addFreshEntity(new net.minecraft.world.entity.item.ItemEntity(l, x + .5, y + .5, z + .5, s)); }
}
