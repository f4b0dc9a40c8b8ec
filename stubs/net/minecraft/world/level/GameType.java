// Stand-in for Minecraft's GameType.
package net.minecraft.world.level;
public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;
	public String getName() { return name().toLowerCase(); }
	/**
	 * Null for unknown; Minecraft returns SURVIVAL.
	 */
	public static GameType byName(String n) { for (GameType g : values()) if (g.getName().equals(n)) return g; return null; }
}
