/*
 * The barrier entity holds one crystal and a take-only magicule buffer inherited from its parent.
 * On the server, each tick it charges an upkeep that grows with the crystal's radius. The field
 * stands only when that whole upkeep was paid. A change in radius is pushed to clients through the
 * update packet, and the client tick plays the up, down and running sounds from the synced radius.
 * While the field stands, hostile mobs inside the sphere are pushed outward along the ground.
 */
package com.example.tensuramagiculeengineering.block;

import com.example.tensuramagiculeengineering.client.MachineSounds;
import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.example.tensuramagiculeengineering.registry.ModBlockEntities;
import com.example.tensuramagiculeengineering.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** The barrier's crystal, buffer (take only) and field, which stands while the buffer pays its upkeep. */
public class MagiculeBarrierBlockEntity extends MagiculeBufferBlockEntity {

    /**
     * Package-private so the block can swap it directly; an empty stack means no field is wanted.
     */
    ItemStack crystal = ItemStack.EMPTY;
    /**
     * radius is what the server last decided and is synced to clients. shownRadius stays -1 until
     * the first client tick, so loading a standing barrier plays no up cue.
     */
    private double radius, shownRadius = -1; // shownRadius: the client's, for the up/down cues

    public MagiculeBarrierBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MAGICULE_BARRIER.get(), pos, state);
    }

    /** The field radius an infused crystal gives, or -1 for any other stack. */
    static double radiusOf(ItemStack stack) {
        return stack.is(ModItems.INFUSED_LOW_QUALITY_MAGIC_CRYSTAL.get()) ? InfuserConfig.barrierRadiusLow
                : stack.is(ModItems.INFUSED_MEDIUM_QUALITY_MAGIC_CRYSTAL.get()) ? InfuserConfig.barrierRadiusMedium
                : stack.is(ModItems.INFUSED_HIGH_QUALITY_MAGIC_CRYSTAL.get()) ? InfuserConfig.barrierRadiusHigh : -1;
    }

    /** The standing field's radius, 0 when it is down. */
    public double getRadius() { return radius; }

    void tick() {
        if (level.isClientSide) {
            // A cue plays only after the first client tick, and only when the field flips between
            // down (0) and standing (above 0).
            if (shownRadius >= 0 && shownRadius > 0 != radius > 0) {
                if (radius > 0) MachineSounds.barrierUp(worldPosition);
                else MachineSounds.barrierDown(worldPosition);
            }
            shownRadius = radius;
            if (radius > 0) MachineSounds.barrier(worldPosition);
            return;
        }
        // With no crystal, wanted is 0. For example, a base of 2, 0.5 per block and radius 8 give
        // an upkeep of 6.
        double wanted = Math.max(0, radiusOf(crystal)), upkeep = InfuserConfig.barrierUpkeepBase + InfuserConfig.barrierUpkeepPerBlock * wanted;
        // A short buffer still pays what it holds but the field falls. With 4 stored and upkeep 6,
        // paid is 4, now is 0 and the buffer empties. With no crystal nothing is paid.
        double paid = wanted > 0 ? Math.min(magicule, upkeep) : 0, now = paid >= upkeep ? wanted : 0;
        magicule -= paid;
        // Clients get a packet only when the radius actually changes.
        if (now != radius) {
            radius = now;
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
        }
        // Marked dirty every tick because the buffer may have been drawn from.
        setChanged();
        Vec3 c = Vec3.atCenterOf(worldPosition);
        // The box inflated by the radius narrows the search. The filter then keeps only Enemy mobs
        // inside the sphere around the block centre.
        if (now > 0 && InfuserConfig.barrierRepelsMobs) for (Mob mob : level.getEntitiesOfClass(Mob.class,
                new AABB(worldPosition).inflate(now), m -> m instanceof Enemy && m.distanceToSqr(c) <= now * now)) {
            // The vertical part is zeroed first, so the push is purely horizontal and away from
            // the centre, scaled to the configured strength.
            Vec3 out = new Vec3(mob.getX() - c.x, 0, mob.getZ() - c.z).normalize().scale(InfuserConfig.barrierRepelStrength);
            mob.push(out.x, 0, out.z);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // The radius is saved too, so the update tag, which is the full save, carries it to
        // clients.
        tag.putDouble("Radius", radius);
        if (!crystal.isEmpty()) tag.put("Crystal", crystal.save(registries));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        radius = tag.getDouble("Radius");
        // A missing Crystal tag reads as an empty compound, which parses to an empty stack.
        crystal = ItemStack.parseOptional(registries, tag.getCompound("Crystal"));
    }

    /**
     * The update tag is the full save, so clients receive the radius, the crystal and the buffer.
     */
    @Override public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return saveWithoutMetadata(registries); }
    @Override public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }
    @Override public double getCapacity() { return InfuserConfig.barrierBufferCapacity; }
}
