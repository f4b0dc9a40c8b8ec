// Stand-in for Mojang's PoseStack.
package com.mojang.blaze3d.vertex;
import org.joml.*;
/**
 * Unlike Minecraft's, this stub keeps no pose stack: every call is a no-op and last() gives a
 * fresh identity matrix.
 */
public class PoseStack {
	public void pushPose() {}
	public void popPose() {}
	public Pose last() { return new Pose(new Matrix4f()); }
	public void translate(float x, float y, float z) {}
	public void mulPose(Quaternionf q) {}
	public record Pose(Matrix4f pose) {}
}
