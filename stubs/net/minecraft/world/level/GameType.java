// Stand-in for Minecraft 1.21.1's GameType.
package net.minecraft.world.level;
public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;
    public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
    public static GameType byName(String n) { for (GameType g : values()) if (g.getName().equals(n)) return g; return null; }
}
