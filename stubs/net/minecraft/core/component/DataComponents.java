// Stand-in for Minecraft 1.21.1's DataComponents.
package net.minecraft.core.component;
import java.util.List;
import java.util.function.Function;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Rarity;
public final class DataComponents {
    public static final DataComponentType<Integer> MAX_STACK_SIZE = of("max_stack_size", IntTag::valueOf, t -> ((NumericTag) t).getAsInt());
    public static final DataComponentType<Component> CUSTOM_NAME = of("custom_name", c -> StringTag.valueOf(c.getString()), t -> Component.literal(t.getAsString()));
    public static final DataComponentType<Boolean> ENCHANTMENT_GLINT_OVERRIDE = of("enchantment_glint_override", ByteTag::valueOf, t -> ((NumericTag) t).getAsByte() != 0);
    public static final DataComponentType<Rarity> RARITY = of("rarity", r -> StringTag.valueOf(r.name()), t -> Rarity.valueOf(t.getAsString()));
    public static final List<DataComponentType<?>> ALL = List.of(MAX_STACK_SIZE, CUSTOM_NAME, ENCHANTMENT_GLINT_OVERRIDE, RARITY);
    private static <T> DataComponentType<T> of(String name, Function<T, Tag> save, Function<Tag, T> load) { return new DataComponentType<>("minecraft:" + name, save, load); }
}
