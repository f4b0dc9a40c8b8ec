// Stand-in for Minecraft's DataComponentType.
package net.minecraft.core.component;
import java.util.function.*;
import net.minecraft.nbt.*;
public record DataComponentType<T>(String name, Function<String, T> parse) {
	/**
	 * Every value is saved as a string tag, unlike Minecraft's codecs.
	 */
	public Tag save(Object v) { return new Tag.Value(8, v.toString()); }
	public T load(Tag t) { return parse.apply(((Tag.Value) t).v().toString()); }
	public String toString() { return "minecraft:" + name; }
}
