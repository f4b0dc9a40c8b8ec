// Stand-in for NeoForge's RenderTypeHelper.
package net.neoforged.neoforge.client;
import net.minecraft.client.renderer.*;
/**
 * Returns the input unchanged.
 */
public class RenderTypeHelper { public static RenderType getEntityRenderType(RenderType t, boolean c) { return t; } }
