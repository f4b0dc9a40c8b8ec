// Stand-in for Create's KineticBlockEntityRenderer.
package com.simibubi.create.content.kinetics.base;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.simibubi.create.Create;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class KineticBlockEntityRenderer {
    public static BlockState shaft(Direction.Axis axis) { return Create.SHAFT.get().defaultBlockState().setValue(BlockStateProperties.AXIS, axis); }
    public static Direction.Axis getRotationAxisOf(KineticBlockEntity be) {
        return be.getBlockState().getBlock() instanceof KineticBlock kinetic ? kinetic.getRotationAxis(be.getBlockState()) : Direction.Axis.Y;
    }
    public static void renderRotatingKineticBlock(KineticBlockEntity be, BlockState renderedState, PoseStack ms, VertexConsumer buffer, int light) {}
}
