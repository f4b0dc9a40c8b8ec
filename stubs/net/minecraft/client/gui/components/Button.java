// Stand-in for Minecraft 1.21.1's Button: draws its label, runs its action when pressed.
package net.minecraft.client.gui.components;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
public class Button {
    private final Component message;
    private final OnPress onPress;
    private int x, y;
    private Button(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
    public static Builder builder(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }
    public void onPress() { onPress.onPress(this); }
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) { g.drawString(Minecraft.getInstance().font, message, x, y, -1); }
    public interface OnPress { void onPress(Button button); }
    public record Builder(Button button) {
        public Builder bounds(int x, int y, int w, int h) { button.x = x; button.y = y; return this; }
        public Button build() { return button; }
    }
}
