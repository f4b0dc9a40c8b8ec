// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.world.item.*;
public abstract class Mob extends LivingEntity {
	Map<EquipmentSlot, ItemStack> gear = new EnumMap<>(EquipmentSlot.class);
	protected Mob(EntityType<? extends Mob> t, net.minecraft.world.level.Level l) { super(t, l); }
	public ItemStack getItemBySlot(EquipmentSlot s) { return gear.getOrDefault(s, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot s, ItemStack i) { gear.put(s, i); }
}
