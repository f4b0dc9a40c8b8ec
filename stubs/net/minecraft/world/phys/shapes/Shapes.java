// Stand-in for Minecraft's Shapes.
package net.minecraft.world.phys.shapes;
public class Shapes {
	public static VoxelShape block() { return new VoxelShape(); }
}
