// Stand-in for Minecraft 1.21.1's Minecraft: the single-player client.
package net.minecraft.client;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.sounds.SoundManager;
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public ClientLevel level;
    public Screen screen;
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    private final SoundManager sounds = new SoundManager();
    private final ModelManager models = new ModelManager();
    private final BlockRenderDispatcher blocks = new BlockRenderDispatcher();
    public static Minecraft getInstance() { return INSTANCE; }
    public SoundManager getSoundManager() { return sounds; }
    public ModelManager getModelManager() { return models; }
    public BlockRenderDispatcher getBlockRenderer() { return blocks; }
    public void setScreen(Screen s) { if (screen != null && screen != s) screen.removed(); screen = s; if (s != null) s.init(this, 427, 240); }
}
