// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;
public record RenderType(String name) {
	/**
	 * Returns a new record on each call, equal by name; Minecraft returns one shared instance.
	 */
	public static RenderType solid() { return new RenderType("solid"); }
	public static RenderType lightning() { return new RenderType("lightning"); }
}
