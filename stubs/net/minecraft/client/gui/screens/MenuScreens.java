// Stand-in for Minecraft's MenuScreens.
package net.minecraft.client.gui.screens;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
public class MenuScreens {
	public static final Map<MenuType<?>, ScreenConstructor> SCREENS = new HashMap<>();
	/**
	 * An unregistered menu type throws NullPointerException here, where Minecraft only logs a
	 * warning.
	 */
	public static void open(AbstractContainerMenu m, Inventory inv, Component t) { Minecraft.getInstance().setScreen(SCREENS.get(m.getType()).create(m, inv, t)); }
	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> { U create(T m, Inventory inv, Component t); }
}
