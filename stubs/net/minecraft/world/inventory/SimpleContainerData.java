// Stand-in for Minecraft 1.21.1's SimpleContainerData.
package net.minecraft.world.inventory;
public class SimpleContainerData implements ContainerData {
    private final int[] ints;
    public SimpleContainerData(int size) { ints = new int[size]; }
    public int get(int i) { return ints[i]; }
    public void set(int i, int v) { ints[i] = v; }
    public int getCount() { return ints.length; }
}
