// Stand-in for Minecraft 1.21.1's BlockRenderDispatcher.
package net.minecraft.client.renderer.block;
public class BlockRenderDispatcher {
    private final ModelBlockRenderer renderer = new ModelBlockRenderer();
    public ModelBlockRenderer getModelRenderer() { return renderer; }
}
