package com.example.tensuramagiculeengineering.client;

import com.example.tensuramagiculeengineering.block.MagiculeBarrierBlockEntity;
import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;

import org.joml.Matrix4f;

/**
 * The barrier's dome: a translucent hemisphere at the field radius, as solid as
 * {@link InfuserConfig#barrierOpacity} says (0 draws nothing).
 */
public class MagiculeBarrierRenderer implements BlockEntityRenderer<MagiculeBarrierBlockEntity> {

    private static final int RINGS = 12;
    private static final int SEGMENTS = 32;

    public MagiculeBarrierRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(MagiculeBarrierBlockEntity barrier, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffers, int packedLight, int packedOverlay) {
        float radius = (float) barrier.getRadius();
        int alpha = Math.round((float) InfuserConfig.barrierOpacity * 0.35f * 255f);
        if (radius <= 0f || alpha <= 0) return;

        VertexConsumer buffer = buffers.getBuffer(RenderType.lightning());
        Matrix4f pose = poseStack.last().pose();
        for (int ring = 0; ring < RINGS; ring++) {
            float lower = ring * Mth.HALF_PI / RINGS, upper = (ring + 1) * Mth.HALF_PI / RINGS;
            for (int seg = 0; seg < SEGMENTS; seg++) {
                float a = seg * Mth.TWO_PI / SEGMENTS, b = (seg + 1) * Mth.TWO_PI / SEGMENTS;
                vertex(buffer, pose, radius, lower, a, alpha);
                vertex(buffer, pose, radius, lower, b, alpha);
                vertex(buffer, pose, radius, upper, b, alpha);
                vertex(buffer, pose, radius, upper, a, alpha);
            }
        }
    }

    private static void vertex(VertexConsumer buffer, Matrix4f pose, float radius, float elevation, float angle, int alpha) {
        float ring = radius * Mth.cos(elevation);
        buffer.addVertex(pose, 0.5f + ring * Mth.cos(angle), 0.5f + radius * Mth.sin(elevation), 0.5f + ring * Mth.sin(angle))
                .setColor(110, 200, 255, alpha);
    }

    @Override
    public boolean shouldRenderOffScreen(MagiculeBarrierBlockEntity barrier) {
        return true;
    }

    @Override
    public int getViewDistance() {
        return 512;
    }

    @Override
    public AABB getRenderBoundingBox(MagiculeBarrierBlockEntity barrier) {
        return new AABB(barrier.getBlockPos()).inflate(barrier.getRadius());
    }
}
