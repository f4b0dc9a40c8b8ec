// Stand-in for Minecraft 1.21.1's IntegerProperty.
package net.minecraft.world.level.block.state.properties;
import java.util.stream.IntStream;
public class IntegerProperty extends Property<Integer> {
    public final int min, max;
    protected IntegerProperty(String name, int min, int max) { super(name, Integer.class, IntStream.rangeClosed(min, max).boxed().toList()); this.min = min; this.max = max; }
    public static IntegerProperty create(String name, int min, int max) { return new IntegerProperty(name, min, max); }
}
