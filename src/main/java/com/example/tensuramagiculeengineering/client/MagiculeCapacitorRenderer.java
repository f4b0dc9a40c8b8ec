package com.example.tensuramagiculeengineering.client;

import com.example.tensuramagiculeengineering.block.CapacitorFill;
import com.example.tensuramagiculeengineering.block.MagiculeCapacitorPortBlockEntity;
import com.example.tensuramagiculeengineering.registry.ModBlocks;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import org.joml.Matrix4f;

/** A gauge on the master port's top face: a glowing strip as long as the capacitor is full, in the cells' colour. */
public class MagiculeCapacitorRenderer implements BlockEntityRenderer<MagiculeCapacitorPortBlockEntity> {

    public MagiculeCapacitorRenderer(BlockEntityRendererProvider.Context context) { }

    @Override
    public void render(MagiculeCapacitorPortBlockEntity be, float partialTicks, PoseStack ms,
                       MultiBufferSource buffer, int light, int overlay) {
        if (!be.isRenderMaster()) return;
        float fill = (float) be.getRenderFillFraction();
        if (fill <= 0f) return;
        int colour = 0xC0000000 | CapacitorFill.tint(ModBlocks.MAGICULE_CAPACITOR_CELL.get().defaultBlockState()
                .setValue(CapacitorFill.FILL, Math.round(fill * 10)));
        float x0 = 0.125f, x1 = 0.125f + 0.75f * fill, z0 = 0.4375f, z1 = 0.5625f, y = 1.002f;
        Matrix4f pose = ms.last().pose();
        VertexConsumer vc = buffer.getBuffer(RenderType.lightning());
        vc.addVertex(pose, x0, y, z0).setColor(colour);
        vc.addVertex(pose, x0, y, z1).setColor(colour);
        vc.addVertex(pose, x1, y, z1).setColor(colour);
        vc.addVertex(pose, x1, y, z0).setColor(colour);
    }
}
