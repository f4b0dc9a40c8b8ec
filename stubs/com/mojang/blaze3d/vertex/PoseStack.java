// Stand-in for Mojang's PoseStack.
package com.mojang.blaze3d.vertex;
import java.util.ArrayDeque;
import org.joml.*;
public class PoseStack {
    private final ArrayDeque<Pose> stack = new ArrayDeque<>(java.util.List.of(new Pose(new Matrix4f(), new Matrix3f())));
    public void pushPose() { stack.addLast(new Pose(new Matrix4f(last().pose), new Matrix3f(last().normal))); }
    public void popPose() { stack.removeLast(); }
    public Pose last() { return stack.getLast(); }
    public void translate(double x, double y, double z) { last().pose.translate((float) x, (float) y, (float) z); }
    public void translate(float x, float y, float z) { last().pose.translate(x, y, z); }
    public void scale(float x, float y, float z) { last().pose.scale(x, y, z); }
    public void mulPose(Quaternionf q) { last().pose.rotate(q); last().normal.rotate(q); }
    public record Pose(Matrix4f pose, Matrix3f normal) {}
}
