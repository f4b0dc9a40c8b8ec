/*
 * Draws the Magicule Dynamo block entity in two layers: a Create shaft that turns with the kinetic
 * rotation, and a crystal model floating above the block. The shaft is drawn through Create's
 * KineticBlockEntityRenderer helpers with the world light passed in. The crystal's angle and
 * vertical offset come from the block entity, are interpolated by partialTicks, and are drawn at
 * full brightness.
 */
package com.example.tensuramagiculeengineering.compat.create.client;

import com.example.tensuramagiculeengineering.compat.create.MagiculeDynamoBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.simibubi.create.content.kinetics.base.KineticBlockEntityRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.RenderTypeHelper;

public class MagiculeDynamoRenderer implements BlockEntityRenderer<MagiculeDynamoBlockEntity> {
    /** The floating crystal, a standalone block model. */
    public static final ModelResourceLocation GEM = ModelResourceLocation.standalone(
            ResourceLocation.fromNamespaceAndPath("tensura_magicule_engineering", "block/magicule_dynamo_gem"));

    /**
     * The context is not needed because the crystal model is looked up from the model manager on
     * every frame.
     */
    public MagiculeDynamoRenderer(BlockEntityRendererProvider.Context context) { }

    @Override
    public void render(MagiculeDynamoBlockEntity be, float partialTicks, PoseStack ms,
                       MultiBufferSource buffer, int light, int overlay) {
        renderShaft(be, ms, buffer, light);
        renderGem(be, partialTicks, ms, buffer, overlay);
    }

    /** The shaft spins with the block entity's rotation axis and speed. */
    private static void renderShaft(MagiculeDynamoBlockEntity be, PoseStack ms,
                                    MultiBufferSource buffer, int light) {
        BlockState shaft = KineticBlockEntityRenderer.shaft(KineticBlockEntityRenderer.getRotationAxisOf(be));
        RenderType renderType = RenderTypeHelper.getEntityRenderType(ItemBlockRenderTypes.getChunkRenderType(shaft), false);
        // The shaft's turn comes from the block entity's kinetic state inside Create's helper, and
        // it is lit with the light value of the block's own position.
        KineticBlockEntityRenderer.renderRotatingKineticBlock(be, shaft, ms, buffer.getBuffer(renderType), light);
    }

    /** The floating crystal: bobs and spins at a rate tied to the current rpm. */
    private static void renderGem(MagiculeDynamoBlockEntity be, float partialTicks, PoseStack ms,
                                  MultiBufferSource buffer, int overlay) {
        BakedModel model = Minecraft.getInstance().getModelManager().getModel(GEM);
        // The cutout block sheet draws the crystal from the block atlas with hard-edged
        // transparency.
        VertexConsumer consumer = buffer.getBuffer(Sheets.cutoutBlockSheet());

        float spin = be.crystalAngle(partialTicks);
        float bob = be.crystalBob(partialTicks);

        // The push and pop keep these transforms local, so the translations and rotation do not
        // shift whatever the caller draws after this.
        ms.pushPose();
        // Float the crystal one block above, spinning about its own centre.
        ms.translate(0.0F, 1.0F + bob, 0.0F);
        // Moving to the centre, rotating and moving back makes the crystal spin about the block's
        // vertical centre line rather than a corner; with bob 0.1 and spin 90 the model sits at
        // heights 1.1 to 2.1, turned a quarter turn about that line.
        ms.translate(0.5F, 0.5F, 0.5F);
        ms.mulPose(Axis.YP.rotationDegrees(spin));
        ms.translate(-0.5F, -0.5F, -0.5F);
        // Self-lit: a fixed bright light so the crystal stays readable at night.
        Minecraft.getInstance().getBlockRenderer().getModelRenderer().renderModel(
                ms.last(), consumer, null, model, 1.0F, 1.0F, 1.0F,
                LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY);
        ms.popPose();
    }
}
