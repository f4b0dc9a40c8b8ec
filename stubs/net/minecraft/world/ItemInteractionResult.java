// Stand-in for Minecraft's ItemInteractionResult.
package net.minecraft.world;
public enum ItemInteractionResult {
	SUCCESS, CONSUME, PASS_TO_DEFAULT_BLOCK_INTERACTION;
	public boolean consumesAction() { return ordinal() < 2; }
	public static ItemInteractionResult sidedSuccess(boolean c) { return c ? SUCCESS : CONSUME; }
	public InteractionResult result() { return InteractionResult.values()[ordinal()]; }
}
