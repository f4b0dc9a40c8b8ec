// Stand-in for Minecraft 1.21.1's Sheets.
package net.minecraft.client.renderer;
public class Sheets { public static RenderType cutoutBlockSheet() { return RenderType.cutout(); } }
