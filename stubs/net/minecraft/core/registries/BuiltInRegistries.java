// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
public interface BuiltInRegistries {
	Registry<Registry<?>> REGISTRY = new Registry<>(null);
	Registry<Block> BLOCK = reg(Registries.BLOCK);
	Registry<Item> ITEM = reg(Registries.ITEM);
	Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = reg(Registries.BLOCK_ENTITY_TYPE);
	Registry<MenuType<?>> MENU = reg(Registries.MENU);
	Registry<SoundEvent> SOUND_EVENT = reg(Registries.SOUND_EVENT);
	Registry<CreativeModeTab> CREATIVE_MODE_TAB = reg(Registries.CREATIVE_MODE_TAB);
	Registry<MobEffect> MOB_EFFECT = reg(Registries.MOB_EFFECT);
	Registry<EntityType<?>> ENTITY_TYPE = reg(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("entity_type")));
	private static <T> Registry<T> reg(ResourceKey<Registry<T>> k) { return Registry.register(REGISTRY, k.location(), new Registry<>(k)); }
}
