// Stand-in for Minecraft's Minecraft.
package net.minecraft.client;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.client.sounds.*;
public class Minecraft {
	static final Minecraft INSTANCE = new Minecraft();
	public final Font font = new Font();
	public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
	final SoundManager sounds = new SoundManager();
	final ModelManager models = new ModelManager();
	public ClientLevel level;
	public Screen screen;
	public static Minecraft getInstance() { return INSTANCE; }
	public SoundManager getSoundManager() { return sounds; }
	public ModelManager getModelManager() { return models; }
	public BlockRenderDispatcher getBlockRenderer() { return new BlockRenderDispatcher(); }
	/**
	 * Passes no window size and never calls removed on the old screen, unlike Minecraft.
	 */
	public void setScreen(Screen s) { screen = s; if (s != null) s.init(this); }
}
