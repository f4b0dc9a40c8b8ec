// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.*;
public class EntityType<T extends Entity> {
	public static final EntityType<ItemEntity> ITEM = reg("item", ItemEntity::new, .25F, .25F);
	public static final EntityType<Zombie> ZOMBIE = reg("zombie", Zombie::new, .6F, 1.95F);
	public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = reg("player", null, .6F, 1.8F);
	EntityFactory<T> factory;
	float width, height;
	EntityType(EntityFactory<T> f, float w, float h) { factory = f; width = w; height = h; }
	static <T extends Entity> EntityType<T> reg(String id, EntityFactory<T> f, float w, float h) { return net.minecraft.core.Registry.register(BuiltInRegistries.ENTITY_TYPE, id, new EntityType<>(f, w, h)); }
	public static net.minecraft.resources.ResourceLocation getKey(EntityType<?> t) { return BuiltInRegistries.ENTITY_TYPE.getKey(t); }
	public T create(Level l) { return factory == null ? null : factory.create(this, l); }
	public Component getDescription() { return Component.translatable(getKey(this).toLanguageKey("entity")); }
	public interface EntityFactory<T extends Entity> { T create(EntityType<T> t, Level l); }
}
