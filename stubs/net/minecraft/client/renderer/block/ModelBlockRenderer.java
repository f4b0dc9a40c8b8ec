// Stand-in for Minecraft 1.21.1's ModelBlockRenderer: draws nothing.
package net.minecraft.client.renderer.block;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;
public class ModelBlockRenderer { public void renderModel(PoseStack.Pose pose, VertexConsumer c, BlockState s, BakedModel m, float r, float g, float b, int light, int overlay) {} }
