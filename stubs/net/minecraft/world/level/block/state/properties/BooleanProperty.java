// Stand-in for Minecraft's BooleanProperty.
package net.minecraft.world.level.block.state.properties;
public class BooleanProperty extends Property<Boolean> {
	BooleanProperty() { super(java.util.List.of(true, false)); }
	/**
	 * Name ignored, unlike Minecraft.
	 */
	public static BooleanProperty create(String n) { return new BooleanProperty(); }
}
