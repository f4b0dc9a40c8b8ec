// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;
public enum ChatFormatting { GRAY, DARK_GRAY, RED, GOLD, AQUA, LIGHT_PURPLE }
