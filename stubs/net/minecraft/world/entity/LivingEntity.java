// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
public abstract class LivingEntity extends Entity {
	float health = 20;
	Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	protected LivingEntity(EntityType<? extends LivingEntity> t, net.minecraft.world.level.Level l) { super(t, l); }
	public boolean isAlive() { return !isRemoved() && health > 0; }
	public boolean isInvulnerableTo(DamageSource s) { return false; }
	public boolean hurt(DamageSource s, float a) {
		// No armor, effects or invulnerability time reduce the damage here.
		if (level().isClientSide || isInvulnerableTo(s) || health <= 0) return false;
		if ((health -= a) <= 0 && !net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.living.LivingDeathEvent(this, s)).isCanceled()) {
			dropEquipment();
			// Non-players are removed at once, with no death animation delay as in Minecraft.
			if (!(this instanceof net.minecraft.world.entity.player.Player)) discard();
		}
		return true;
	}
	public void kill() { hurt(new DamageSource("genericKill", true), Float.MAX_VALUE); }
	protected void dropEquipment() {}
	public boolean addEffect(MobEffectInstance e) { return effects.merge(e.getEffect().value(), e, (a, b) -> a.getDuration() < b.getDuration() ? b : a) == e; }
	public boolean hasEffect(net.minecraft.core.Holder<MobEffect> e) { return effects.containsKey(e.value()); }
	public void tick() { super.tick(); effects.values().removeIf(e -> !e.tick()); }
	public abstract ItemStack getItemBySlot(EquipmentSlot s);
	public abstract void setItemSlot(EquipmentSlot s, ItemStack i);
	public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
	public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
	public ItemStack getItemInHand(InteractionHand h) { return getItemBySlot(EquipmentSlot.values()[h.ordinal()]); }
	public void setItemInHand(InteractionHand h, ItemStack s) { setItemSlot(EquipmentSlot.values()[h.ordinal()], s); }
}
