// Stand-in for Minecraft's ContainerData.
package net.minecraft.world.inventory;
public interface ContainerData {
	int get(int i);
	void set(int i, int v);
	int getCount();
}
