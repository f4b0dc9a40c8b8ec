// Stand-in for Minecraft 1.21.1's BuiltInRegistries; REGISTRY finds each by its key's location.
package net.minecraft.core.registries;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
public final class BuiltInRegistries {
    public static final Registry<Registry<?>> REGISTRY = new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")), null);
    public static final Registry<Block> BLOCK = reg(Registries.BLOCK, "air");
    public static final Registry<Item> ITEM = reg(Registries.ITEM, "air");
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = reg(Registries.BLOCK_ENTITY_TYPE, null);
    public static final Registry<MenuType<?>> MENU = reg(Registries.MENU, null);
    public static final Registry<SoundEvent> SOUND_EVENT = reg(Registries.SOUND_EVENT, null);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = reg(Registries.CREATIVE_MODE_TAB, null);
    public static final Registry<MobEffect> MOB_EFFECT = reg(Registries.MOB_EFFECT, null);
    public static final Registry<EntityType<?>> ENTITY_TYPE = reg(Registries.ENTITY_TYPE, null);
    private static <T> Registry<T> reg(ResourceKey<Registry<T>> key, String def) {
        return Registry.register(REGISTRY, key.location(), new MappedRegistry<>(key, def == null ? null : ResourceLocation.withDefaultNamespace(def)));
    }
}
