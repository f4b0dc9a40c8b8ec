// Stand-in for Minecraft's Style.
package net.minecraft.network.chat;
public class Style {
	public Style withColor(int c) { return this; }
}
