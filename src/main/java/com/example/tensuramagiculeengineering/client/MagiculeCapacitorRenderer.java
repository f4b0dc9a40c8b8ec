/*
 * Draws a flat fill gauge on the capacitor's master port: a strip whose length follows the stored
 * fill fraction and whose colour comes from CapacitorFill.
 */
package com.example.tensuramagiculeengineering.client;

import com.example.tensuramagiculeengineering.block.CapacitorFill;
import com.example.tensuramagiculeengineering.block.MagiculeCapacitorPortBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/** The master port's fill gauge, in the cells' colour. */
public class MagiculeCapacitorRenderer implements BlockEntityRenderer<MagiculeCapacitorPortBlockEntity> {

    public MagiculeCapacitorRenderer(BlockEntityRendererProvider.Context context) { }

    @Override
    public void render(MagiculeCapacitorPortBlockEntity be, float partialTicks, PoseStack ms,
                       MultiBufferSource buffer, int light, int overlay) {
        float fill = (float) be.getRenderFillFraction();
        // Only the master port draws, so a structure with several ports shows one gauge, and an
        // empty store shows none.
        if (!be.isRenderMaster() || fill <= 0f) return;
        // The fill is passed as tenths, so 0.46 becomes 5; the high byte fixes the alpha at 0xC0.
        int colour = 0xC0000000 | CapacitorFill.tint(Math.round(fill * 10));
        VertexConsumer vc = buffer.getBuffer(RenderType.lightning());
        // Corners run left-near, left-far, right-far, right-near, with x from 0.125 to 0.125 +
        // 0.75 × fill; y 1.002 keeps the strip just above the top face.
        for (int i = 0; i < 4; i++)
            vc.addVertex(ms.last().pose(), i < 2 ? 0.125f : 0.125f + 0.75f * fill, 1.002f, i % 3 == 0 ? 0.4375f : 0.5625f).setColor(colour);
    }
}
