// Stand-in for Minecraft's Sheets.
package net.minecraft.client.renderer;
public class Sheets { public static RenderType cutoutBlockSheet() { return new RenderType("cutout"); } }
