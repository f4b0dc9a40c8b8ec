// Stand-in for NeoForge 21.1's RenderTypeHelper.
package net.neoforged.neoforge.client;
import net.minecraft.client.renderer.RenderType;
public final class RenderTypeHelper { public static RenderType getEntityRenderType(RenderType chunkType, boolean cull) { return chunkType; } }
