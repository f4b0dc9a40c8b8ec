/*
 * Draws a translucent dome over a barrier block entity, sized by its radius and faded by the
 * configured opacity. The hemisphere is built as quads of four vertices each, pushed in loop order
 * into the lightning render type. Nothing is drawn when the radius or the alpha is not positive.
 */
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

/** The barrier's dome: a translucent hemisphere at the field radius, {@link InfuserConfig#barrierOpacity} solid. */
public class MagiculeBarrierRenderer implements BlockEntityRenderer<MagiculeBarrierBlockEntity> {

    public MagiculeBarrierRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(MagiculeBarrierBlockEntity barrier, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffers, int packedLight, int packedOverlay) {
        float r = (float) barrier.getRadius();
        // Opacity maps to an alpha of at most 89 at full strength; 0.5 gives round(44.5) = 45.
        int alpha = Math.round((float) InfuserConfig.barrierOpacity * 89);
        if (r <= 0 || alpha <= 0) return;
        VertexConsumer buffer = buffers.getBuffer(RenderType.lightning());
        Matrix4f pose = poseStack.last().pose();
        // 12 rings of 32 quads; each corner is (ring + i / 2, segment + (i + 1) / 2 % 2).
        for (int ring = 0; ring < 12; ring++) {
            for (int seg = 0; seg < 32; seg++) {
                for (int i = 0; i < 4; i++) {
                    // Corner i steps the ring by i / 2 and the segment by (i + 1) / 2 % 2, giving
                    // (0,0), (0,1), (1,1), (1,0), a closed loop as a quad needs. up spans a
                    // quarter turn over the rings and round a full turn over the segments.
                    float up = (ring + i / 2) * Mth.HALF_PI / 12, round = (seg + (i + 1) / 2 % 2) * Mth.TWO_PI / 32;
                    // The horizontal radius shrinks as the ring rises, so the top edge of ring 11
                    // meets at the dome's peak; every vertex is offset by 0.5 to centre on the
                    // block.
                    float across = r * Mth.cos(up);
                    buffer.addVertex(pose, 0.5f + across * Mth.cos(round), 0.5f + r * Mth.sin(up), 0.5f + across * Mth.sin(round))
                            .setColor(110, 200, 255, alpha);
                }
            }
        }
    }

    /**
     * A raised view distance and a box inflated by the radius keep a large dome drawn while its
     * centre block is off screen.
     */
    @Override public int getViewDistance() { return 512; }
    @Override public AABB getRenderBoundingBox(MagiculeBarrierBlockEntity barrier) { return new AABB(barrier.getBlockPos()).inflate(barrier.getRadius()); }
}
