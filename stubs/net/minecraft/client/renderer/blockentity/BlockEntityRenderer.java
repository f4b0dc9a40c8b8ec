// Stand-in for Minecraft's BlockEntityRenderer with NeoForge's extension.
package net.minecraft.client.renderer.blockentity;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;
public interface BlockEntityRenderer<T extends BlockEntity> {
	void render(T be, float pt, PoseStack pose, MultiBufferSource buffers, int light, int overlay);
	default boolean shouldRenderOffScreen(T be) { return false; }
	default int getViewDistance() { return 64; }
	default AABB getRenderBoundingBox(T be) { return new AABB(be.getBlockPos()); }
}
