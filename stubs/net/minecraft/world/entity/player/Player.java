// Stand-in for Minecraft's Player, with NeoForge's openMenu(provider, extra data).
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
public abstract class Player extends LivingEntity {
	Inventory inv = new Inventory(this);
	String name;
	public net.minecraft.world.inventory.AbstractContainerMenu containerMenu;
	protected Player(net.minecraft.world.level.Level l, String n) { super(EntityType.PLAYER, l); name = n; }
	public Inventory getInventory() { return inv; }
	public Component getName() { return Component.literal(name); }
	public String getScoreboardName() { return name; }
	public float getEyeHeight() { return 1.62F; }
	public abstract boolean isCreative();
	public boolean hasInfiniteMaterials() { return isCreative(); }
	public boolean isSecondaryUseActive() { return isShiftKeyDown(); }
	public boolean isInvulnerableTo(net.minecraft.world.damagesource.DamageSource s) { return isCreative() && !s.bypassesInvulnerability(); }
	int slot(EquipmentSlot s) { return s == EquipmentSlot.MAINHAND ? inv.selected : 36 + (s.ordinal() + 3) % 5; }
	public ItemStack getItemBySlot(EquipmentSlot s) { return inv.getItem(slot(s)); }
	public void setItemSlot(EquipmentSlot s, ItemStack i) { inv.setItem(slot(s), i); }
	/**
	 * No throw velocity or pickup delay here.
	 */
	public ItemEntity drop(ItemStack s, boolean a, boolean t) { var e = s.isEmpty() ? null : new ItemEntity(level(), getX(), getEyePosition().y - .3, getZ(), s); if (e != null) level().addFreshEntity(e); return e; }
	/**
	 * Every slot drops, without Minecraft's keepInventory or vanishing curse checks.
	 */
	protected void dropEquipment() { for (int i = 0; i < 41; i++) drop(inv.removeItemNoUpdate(i), true, false); }
	public void displayClientMessage(Component c, boolean bar) {}
	public OptionalInt openMenu(net.minecraft.world.MenuProvider p, java.util.function.Consumer<net.minecraft.network.RegistryFriendlyByteBuf> extra) { return OptionalInt.empty(); }
	public void closeContainer() { if (containerMenu != null) containerMenu.removed(this); containerMenu = null; }
	public boolean canInteractWithBlock(net.minecraft.core.BlockPos p, double d) { return new net.minecraft.world.phys.AABB(p).distanceToSqr(getEyePosition()) < (4.5 + d) * (4.5 + d); }
	public void tick() { super.tick(); if (containerMenu != null && !level().isClientSide && !containerMenu.stillValid(this)) closeContainer(); }
}
