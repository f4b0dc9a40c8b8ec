// Stand-in for Minecraft 1.21.1's Player, with NeoForge's openMenu(provider, extra data).
package net.minecraft.world.entity.player;
import java.util.OptionalInt;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final String name;
    public AbstractContainerMenu containerMenu;
    protected Player(Level level, String name) { super(EntityType.PLAYER, level); this.name = name; }
    public Inventory getInventory() { return inventory; }
    public Component getName() { return Component.literal(name); }
    public String getScoreboardName() { return name; }
    public float getEyeHeight() { return 1.62F; }
    public abstract boolean isCreative();
    public boolean hasInfiniteMaterials() { return isCreative(); }
    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }
    public boolean isInvulnerableTo(DamageSource s) { return isCreative() && !s.bypassesInvulnerability(); }
    public ItemStack getItemBySlot(EquipmentSlot s) { return s == EquipmentSlot.MAINHAND ? inventory.getSelected() : s == EquipmentSlot.OFFHAND ? inventory.offhand.get(0) : inventory.armor.get(s.getIndex()); }
    public void setItemSlot(EquipmentSlot s, ItemStack stack) { (s == EquipmentSlot.MAINHAND ? inventory.items : s == EquipmentSlot.OFFHAND ? inventory.offhand : inventory.armor).set(s == EquipmentSlot.MAINHAND ? inventory.selected : s.getIndex(), stack); }
    public ItemEntity drop(ItemStack stack, boolean includeThrower) { return drop(stack, false, includeThrower); }
    public ItemEntity drop(ItemStack stack, boolean dropAround, boolean includeThrower) {
        if (stack.isEmpty()) return null;
        ItemEntity e = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        level().addFreshEntity(e);
        return e;
    }
    protected void dropEquipment() { inventory.dropAll(); }
    public void displayClientMessage(Component message, boolean actionBar) {}
    public OptionalInt openMenu(MenuProvider provider) { return OptionalInt.empty(); }
    public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) { return openMenu(provider); }
    public void closeContainer() { if (containerMenu != null) containerMenu.removed(this); containerMenu = null; }
    public boolean canInteractWithBlock(BlockPos pos, double extra) { return new AABB(pos).distanceToSqr(getEyePosition()) < (4.5 + extra) * (4.5 + extra); }
    public void tick() { super.tick(); if (containerMenu != null && !level().isClientSide && !containerMenu.stillValid(this)) closeContainer(); }
}
