// Stand-in for Minecraft's IntegerProperty.
package net.minecraft.world.level.block.state.properties;
public class IntegerProperty extends Property<Integer> {
	IntegerProperty(int a, int b) { super(java.util.stream.IntStream.rangeClosed(a, b).boxed().toList()); }
	/**
	 * The name is ignored here.
	 */
	public static IntegerProperty create(String n, int a, int b) { return new IntegerProperty(a, b); }
}
