package com.example.tensuramagiculeengineering.block;

import com.example.tensuramagiculeengineering.api.MagiculeStore;
import com.example.tensuramagiculeengineering.client.MachineSounds;
import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.example.tensuramagiculeengineering.registry.ModBlockEntities;
import com.example.tensuramagiculeengineering.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The barrier's crystal, buffer and field. The field stands while the crystal's radius is above 0
 * and the buffer pays the upkeep, {@code barrierUpkeepBase + barrierUpkeepPerBlock * radius} a tick;
 * while it stands and {@link InfuserConfig#barrierRepelsMobs}, hostile mobs inside are shoved out.
 * Fed through the magicule capability, take only.
 */
public class MagiculeBarrierBlockEntity extends BlockEntity implements MagiculeStore {

    private ItemStack crystal = ItemStack.EMPTY;
    private double magicule;
    private double radius;
    /** Client: the radius last seen, -1 before the first tick, for the up/down cues. */
    private double shownRadius = -1.0;

    public MagiculeBarrierBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MAGICULE_BARRIER.get(), pos, state);
    }

    /** The field radius an infused crystal gives, or -1 when the stack is no infused crystal. */
    public static double radiusOf(ItemStack stack) {
        if (stack.is(ModItems.INFUSED_LOW_QUALITY_MAGIC_CRYSTAL.get())) return InfuserConfig.barrierRadiusLow;
        if (stack.is(ModItems.INFUSED_MEDIUM_QUALITY_MAGIC_CRYSTAL.get())) return InfuserConfig.barrierRadiusMedium;
        if (stack.is(ModItems.INFUSED_HIGH_QUALITY_MAGIC_CRYSTAL.get())) return InfuserConfig.barrierRadiusHigh;
        return -1.0;
    }

    /** The standing field's radius, 0 when it is down. */
    public double getRadius() {
        return radius;
    }

    boolean hasCrystal() {
        return !crystal.isEmpty();
    }

    /** Sets {@code inserted} as the crystal and returns the one it held. */
    ItemStack swapCrystal(ItemStack inserted) {
        ItemStack old = crystal;
        crystal = inserted;
        setChanged();
        return old;
    }

    void serverTick() {
        double wanted = Math.max(0.0, radiusOf(crystal));
        double upkeep = InfuserConfig.barrierUpkeepBase + InfuserConfig.barrierUpkeepPerBlock * wanted;
        double paid = wanted > 0.0 ? Math.min(magicule, upkeep) : 0.0;
        if (paid > 0.0) {
            magicule -= paid;
            setChanged();
        }
        boolean up = wanted > 0.0 && paid >= upkeep;
        double now = up ? wanted : 0.0;
        if (now != radius) {
            radius = now;
            setChanged();
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
        }
        if (up && InfuserConfig.barrierRepelsMobs) repel();
    }

    /** Shoves every hostile mob inside the field straight out from the barrier. */
    private void repel() {
        Vec3 centre = Vec3.atCenterOf(worldPosition);
        double strength = InfuserConfig.barrierRepelStrength;
        for (Mob mob : level.getEntitiesOfClass(Mob.class, new AABB(worldPosition).inflate(radius),
                mob -> mob instanceof Enemy)) {
            if (mob.distanceToSqr(centre) > radius * radius) continue;
            double dx = mob.getX() - centre.x, dz = mob.getZ() - centre.z;
            double length = Math.sqrt(dx * dx + dz * dz);
            if (length < 1.0E-4) {
                dx = 1.0;
                length = 1.0;
            }
            mob.push(dx / length * strength, 0.0, dz / length * strength);
        }
    }

    void clientTick() {
        if (shownRadius >= 0.0 && (shownRadius > 0.0) != (radius > 0.0)) {
            if (radius > 0.0) MachineSounds.barrierUp(worldPosition);
            else MachineSounds.barrierDown(worldPosition);
        }
        shownRadius = radius;
        if (radius > 0.0) MachineSounds.barrier(worldPosition);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putDouble("Magicule", magicule);
        tag.putDouble("Radius", radius);
        if (!crystal.isEmpty()) tag.put("Crystal", crystal.save(registries));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        magicule = tag.getDouble("Magicule");
        radius = tag.getDouble("Radius");
        crystal = ItemStack.parseOptional(registries, tag.getCompound("Crystal"));
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    // --------------------------------------------------------------------------------- MagiculeStore

    @Override
    public double getMagicule() {
        return magicule;
    }

    @Override
    public double getCapacity() {
        return InfuserConfig.barrierBufferCapacity;
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    @Override
    public boolean canExtract() {
        return false;
    }

    @Override
    public double receive(double amount, boolean simulate) {
        double taken = Math.max(0.0, Math.min(amount, getCapacity() - magicule));
        if (!simulate && taken > 0.0) {
            magicule += taken;
            setChanged();
        }
        return taken;
    }

    @Override
    public double extract(double amount, boolean simulate) {
        return 0.0;
    }
}
