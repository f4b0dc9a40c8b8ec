// Stand-in for Minecraft 1.21.1's MobEffect.
package net.minecraft.world.effect;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    protected MobEffect(MobEffectCategory category, int color) { this.category = category; this.color = color; }
    public int getColor() { return color; }
    public String getDescriptionId() { return BuiltInRegistries.MOB_EFFECT.getKey(this).toLanguageKey("effect"); }
    public Component getDisplayName() { return Component.translatable(getDescriptionId()); }
}
