// Stand-in for Mojang's VertexConsumer.
package com.mojang.blaze3d.vertex;
import org.joml.*;
/**
 * Only vertex position and color setters exist in this stub; Minecraft's VertexConsumer also
 * declares setters for UV, overlay, light and normal.
 */
public interface VertexConsumer {
	VertexConsumer addVertex(Matrix4f m, float x, float y, float z);
	VertexConsumer setColor(int r, int g, int b, int a);
	VertexConsumer setColor(int argb);
}
