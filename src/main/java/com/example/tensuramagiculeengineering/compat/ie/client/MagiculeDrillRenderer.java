package com.example.tensuramagiculeengineering.compat.ie.client;

import blusunrize.immersiveengineering.api.IEProperties;
import blusunrize.immersiveengineering.api.multiblocks.blocks.registry.MultiblockBlockEntityMaster;

import com.example.tensuramagiculeengineering.compat.ie.DrillSpec;
import com.example.tensuramagiculeengineering.compat.ie.MagiculeDrillState;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Spins the bore.
 *
 * <p>This reads the <b>synced</b> {@link MagiculeDrillState#running} flag, so whether the drill is
 * mining is decided once, on the server, and simply shown here.
 */
public class MagiculeDrillRenderer implements BlockEntityRenderer<MultiblockBlockEntityMaster<MagiculeDrillState>> {

	private final DrillSpec spec;
	private final ModelResourceLocation bore;

	public MagiculeDrillRenderer(BlockEntityRendererProvider.Context context, DrillSpec spec) {
		this.spec = spec;
		this.bore = boreModel(spec);
	}

	public static ModelResourceLocation boreModel(DrillSpec spec) {
		return ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath(
				"tensura_magicule_engineering", "block/multiblock/" + spec.name() + "_bore"));
	}

	@Override
	public void render(MultiblockBlockEntityMaster<MagiculeDrillState> be, float partialTicks, PoseStack ms,
			MultiBufferSource buffer, int light, int overlay) {
		BlockState blockState = be.getBlockState();
		if (!blockState.hasProperty(IEProperties.FACING_HORIZONTAL))
			return;

		Level level = be.getLevel();
		if (level == null)
			return;
		MagiculeDrillState state = be.getHelper().getState();
		if (state == null)
			return;

		BakedModel bore = Minecraft.getInstance().getModelManager().getModel(this.bore);
		VertexConsumer quads = buffer.getBuffer(Sheets.cutoutBlockSheet());

		// Spin only when the drill is actually mining.
		float rotation = state.running ? ((level.getGameTime() % 40000) + partialTicks) * this.spec.spinPerTick() : 0F;
		float facing = (blockState.getValue(IEProperties.FACING_HORIZONTAL).toYRot() + 180F) % 360F;

		ms.pushPose();
		// Translate to the centre of the master block, undo the block's own facing so the offset
		// is measured in the model's own frame, then move to the bore and spin.
		ms.translate(0.5F, 0.0F, 0.5F);
		ms.mulPose(Axis.YP.rotationDegrees(-facing));
		ms.translate(this.spec.boreOffsetX(), 0.0F, this.spec.boreOffsetZ());
		ms.mulPose(Axis.YP.rotationDegrees(rotation));

		Minecraft.getInstance().getBlockRenderer().getModelRenderer().renderModel(ms.last(), quads, null,
				bore, 1.0F, 1.0F, 1.0F, light, OverlayTexture.NO_OVERLAY);
		ms.popPose();
	}

	@Override
	public AABB getRenderBoundingBox(MultiblockBlockEntityMaster<MagiculeDrillState> blockEntity) {
		// Grow the master's box by the spec's reach so the bore isn't culled.
		return new AABB(blockEntity.getBlockPos()).inflate(this.spec.renderReach());
	}

	@Override
	public boolean shouldRenderOffScreen(MultiblockBlockEntityMaster<MagiculeDrillState> blockEntity) {
		// The bore can reach past the master block.
		return true;
	}
}
