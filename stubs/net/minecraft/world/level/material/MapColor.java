// Stand-in for Minecraft 1.21.1's MapColor.
package net.minecraft.world.level.material;
public final class MapColor {
    public static final MapColor NONE = new MapColor(0), STONE = new MapColor(0x707070), METAL = new MapColor(0xA7A7A7);
    public final int col;
    private MapColor(int col) { this.col = col; }
}
