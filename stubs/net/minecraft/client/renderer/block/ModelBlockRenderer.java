// Stand-in for Minecraft's ModelBlockRenderer.
package net.minecraft.client.renderer.block;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.level.block.state.*;
/**
 * Draws nothing in this stub.
 */
public class ModelBlockRenderer { public void renderModel(PoseStack.Pose p, VertexConsumer c, BlockState s, BakedModel m, float r, float g, float b, int light, int overlay) {} }
