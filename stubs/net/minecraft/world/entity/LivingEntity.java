// Stand-in for Minecraft 1.21.1's LivingEntity: health, effects, and death through NeoForge's LivingDeathEvent.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
public abstract class LivingEntity extends Entity {
    private float health = getMaxHealth();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    protected boolean dead;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    public float getHealth() { return health; }
    public void setHealth(float h) { health = Math.max(0, Math.min(h, getMaxHealth())); }
    public float getMaxHealth() { return 20.0F; }
    public boolean isDeadOrDying() { return health <= 0; }
    public boolean isAlive() { return !isRemoved() && health > 0; }
    public boolean isInvulnerableTo(DamageSource s) { return false; }
    public boolean hurt(DamageSource s, float amount) {
        if (level().isClientSide || isInvulnerableTo(s) || isDeadOrDying()) return false;
        setHealth(health - amount);
        if (isDeadOrDying()) die(s);
        return true;
    }
    public void kill() { hurt(damageSources().genericKill(), Float.MAX_VALUE); }
    public void die(DamageSource s) {
        if (isRemoved() || dead || NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, s)).isCanceled()) return;
        dead = true;
        dropEquipment();
        if (!(this instanceof net.minecraft.world.entity.player.Player)) remove(RemovalReason.KILLED);
    }
    protected void dropEquipment() {}
    public boolean addEffect(MobEffectInstance e) { MobEffectInstance old = effects.putIfAbsent(e.getEffect().value(), e); return old == null || old.update(e); }
    public boolean hasEffect(Holder<MobEffect> e) { return effects.containsKey(e.value()); }
    public void tick() { super.tick(); effects.values().removeIf(e -> !e.tick(this, () -> {})); }
    public abstract ItemStack getItemBySlot(EquipmentSlot slot);
    public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public ItemStack getItemInHand(InteractionHand h) { return getItemBySlot(h == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void setItemInHand(InteractionHand h, ItemStack s) { setItemSlot(h == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, s); }
}
