// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;
import java.util.function.*;
import net.minecraft.network.chat.*;
public record Button(Component message, Consumer<Button> press) {
	public static Button builder(Component m, Consumer<Button> p) { return new Button(m, p); }
	/**
	 * Ignores the position and size, which Minecraft's builder applies to the widget.
	 */
	public Button bounds(int x, int y, int w, int h) { return this; }
	public Button build() { return this; }
	public void onPress() { press.accept(this); }
}
