// Stand-in for Create's KineticBlockEntityRenderer.
package com.simibubi.create.content.kinetics.base;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
public class KineticBlockEntityRenderer {
	public static BlockState shaft(Direction.Axis a) { return com.simibubi.create.Create.SHAFT.get().defaultBlockState().setValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.AXIS, a); }
	public static Direction.Axis getRotationAxisOf(KineticBlockEntity be) { return ((HorizontalKineticBlock) be.getBlockState().getBlock()).getRotationAxis(be.getBlockState()); }
	/**
	 * Draws nothing in this stub, while Create renders the rotating model.
	 */
	public static void renderRotatingKineticBlock(KineticBlockEntity be, BlockState s, PoseStack m, VertexConsumer b, int l) {}
}
