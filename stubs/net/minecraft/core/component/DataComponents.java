// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
public interface DataComponents {
	DataComponentType<Integer> MAX_STACK_SIZE = new DataComponentType<>("max_stack_size", Integer::valueOf);
	DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>("custom_name", Component::literal);
	DataComponentType<Boolean> ENCHANTMENT_GLINT_OVERRIDE = new DataComponentType<>("enchantment_glint_override", Boolean::valueOf);
	DataComponentType<Rarity> RARITY = new DataComponentType<>("rarity", Rarity::valueOf);
	List<DataComponentType<?>> ALL = List.of(MAX_STACK_SIZE, CUSTOM_NAME, ENCHANTMENT_GLINT_OVERRIDE, RARITY);
}
