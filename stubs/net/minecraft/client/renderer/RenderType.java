// Stand-in for Minecraft 1.21.1's RenderType: a named render state.
package net.minecraft.client.renderer;
public record RenderType(String name) {
    public static RenderType solid() { return new RenderType("solid"); }
    public static RenderType lightning() { return new RenderType("lightning"); }
    public static RenderType cutout() { return new RenderType("cutout"); }
}
