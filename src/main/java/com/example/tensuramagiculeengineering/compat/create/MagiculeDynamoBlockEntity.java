/*
 * Turns shaft rotation into magicule. On the server, each tick adds currentRate to a buffer capped
 * at the configured capacity. It then pushes up to the configured output rate to adjacent
 * receivers through the MAGICULE capability, and sends data to clients whenever the stored amount
 * changed. On the client, tick only advances the crystal's spin and bob and spawns particles, and
 * the renderer reads those values through the partial-tick accessors. Other blocks may extract,
 * capped per call by the output rate, while receive always refuses input.
 */
package com.example.tensuramagiculeengineering.compat.create;

import com.example.tensuramagiculeengineering.api.MagiculeStore;
import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.example.tensuramagiculeengineering.registry.ModCapabilities;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class MagiculeDynamoBlockEntity extends KineticBlockEntity implements MagiculeStore {
    /** How the crystal's spin relates to the shaft's rpm (deg per rpm per tick). */
    private static final float CRYSTAL_DEGREES_PER_RPM = 0.2f;

    /**
     * Authoritative on the server; on clients it holds whatever the last read call delivered.
     */
    private double magicule;
    /**
     * Last value sent to clients. It is not saved, so it starts at 0 and a loaded non-zero buffer
     * is sent on the first server tick.
     */
    private double syncedMagicule;

    /**
     * Client animation state; each Last field keeps the previous tick's value so the renderer can
     * interpolate.
     */
    private float crystalAngle, crystalAngleLast;
    private float crystalBob, crystalBobLast;

    public MagiculeDynamoBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public MagiculeDynamoBlockEntity(BlockPos pos, BlockState state) {
        this(CreateCompat.DYNAMO_BE.get(), pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        // No Create behaviours.
    }

    @Override
    public float calculateStressApplied() {
        // The stress impact is a fixed config value whatever the output, and it is also stored in
        // the inherited lastStressApplied field.
        this.lastStressApplied = (float) InfuserConfig.dynamoStress;
        return this.lastStressApplied;
    }

    /** Magicule produced per tick at the current shaft speed, or 0 if it is not turning fast enough. */
    public double currentRate() {
        float rpm = Math.abs(getSpeed());
        // Direction is ignored: a speed of -64 gives 64 × dynamoRatePerRpm, while 0.5 rpm produces
        // nothing.
        if (rpm < 1f) return 0.0;
        return rpm * InfuserConfig.dynamoRatePerRpm;
    }

    /** The crystal turns with the shaft speed; it bobs a touch whenever power is flowing. */
    private void turnCrystal() {
        crystalAngleLast = crystalAngle;
        crystalAngle += Math.abs(getSpeed()) * CRYSTAL_DEGREES_PER_RPM;
        // Both fields shift by the same 3600 degrees, so the lerp between them stays continuous
        // across the wrap.
        if (crystalAngle > 360f * 10f) { // tame overflow
            crystalAngle -= 360f * 10f;
            crystalAngleLast -= 360f * 10f;
        }
        crystalBobLast = crystalBob;
        // The phase advances 0.08 radians per tick only while running, so a stopped dynamo freezes
        // the crystal mid-bob.
        crystalBob += isRunning() ? 0.08f : 0f;
        if (crystalBob > (float) (Math.PI * 2)) {
            crystalBob -= (float) (Math.PI * 2);
            crystalBobLast -= (float) (Math.PI * 2);
        }
    }

    public boolean isRunning() {
        return currentRate() > 0.0;
    }

    /** Crystal spin angle for the renderer, partial-tick smoothed. */
    public float crystalAngle(float partialTicks) {
        return Mth.lerp(partialTicks, crystalAngleLast, crystalAngle);
    }

    /** Crystal bob offset for the renderer, partial-tick smoothed. */
    public float crystalBob(float partialTicks) {
        // The sine of the smoothed phase gives an offset of at most ±0.03 blocks.
        return Mth.sin(Mth.lerp(partialTicks, crystalBobLast, crystalBob)) * 0.03f;
    }

    @Override
    public void tick() {
        super.tick();
        // Without a level there is nothing to tick against.
        if (level == null) return;

        // Returning here keeps production, pushing and syncing on the server only.
        if (level.isClientSide()) {
            turnCrystal();
            drawInMagicule();
            return;
        }

        double produced = currentRate();
        if (produced > 0.0) {
            double room = getCapacity() - magicule;
            // Skips setChanged when full; min clips overflow, e.g. capacity 1000, stored 995,
            // produced 10 gives 1000.
            if (room > 0) {
                magicule = Math.min(getCapacity(), magicule + produced);
                setChanged();
            }
        }

        // Runs even when the shaft is still, so a stopped dynamo keeps draining its buffer into
        // neighbours.
        pushToNeighbours();
        // Exact double comparison, so any change at all triggers a packet.
        if (magicule != syncedMagicule) { // the goggles read the client's copy
            syncedMagicule = magicule;
            sendData();
        }
    }

    /**
     * Enchantment particles stream <em>into</em> the crystal (velocity pointing at the block), more strands
     * with a higher rate. A strand only sometimes, so it reads as a flow, not a flood.
     */
    private void drawInMagicule() {
        if (level == null || !isRunning()) return;
        RandomSource random = level.random;
        double cx = worldPosition.getX() + 0.5;
        double cy = worldPosition.getY() + 1.5;
        double cz = worldPosition.getZ() + 0.5;
        // The rate is divided by 8 and truncated, capped at 3, plus one: rate 20 gives 3 strands,
        // and any rate of 24 or more gives 4.
        int strands = 1 + (int) Math.min(3, currentRate() / 8.0);
        for (int i = 0; i < strands; i++) {
            // Each strand then has a one-in-three chance of actually spawning a particle.
            if (random.nextInt(3) != 0) continue; // thin the stream
            double a = random.nextDouble() * Math.PI * 2.0;
            double r = 1.1 + random.nextDouble() * 0.9;
            double x = Math.cos(a) * r;
            double z = Math.sin(a) * r;
            double y = -1.2 + (random.nextDouble() - 0.5) * 0.9;
            // For ENCHANT particles the velocity arguments act as a starting offset, and the
            // particle drifts back to the given point 2.7 blocks above the block's base, so
            // strands appear to converge.
            level.addParticle(ParticleTypes.ENCHANT, cx, cy + 1.2, cz, x, y, z);
        }
        // A faint, slow motion of the gathered power inside the crystal.
        if (random.nextInt(6) == 0) {
            level.addParticle(ParticleTypes.END_ROD,
                    cx + (random.nextDouble() - 0.5) * 0.3,
                    cy + (random.nextDouble() - 0.5) * 0.4,
                    cz + (random.nextDouble() - 0.5) * 0.3,
                    0, 0.005, 0);
        }
    }

    public AABB getRenderBoundingBox() {
        // The block's bounds grown a block upward for the floating crystal, so it is not culled while in view.
        return new AABB(worldPosition).expandTowards(0, 1, 0);
    }

    /** Pushes stored magicule to adjacent receivers, capped by the output rate. */
    private void pushToNeighbours() {
        if (magicule <= 0.0 || level == null) return;
        double budget = InfuserConfig.dynamoOutputRate;
        // Sides are tried in enum order, so earlier directions get first claim on the tick's
        // budget.
        for (Direction dir : Direction.values()) {
            if (budget <= 0.0 || magicule <= 0.0) break;
            // The query names the neighbour's face that touches this block.
            MagiculeStore target = level.getCapability(ModCapabilities.MAGICULE,
                    worldPosition.relative(dir), dir.getOpposite());
            if (target == null || !target.canReceive()) continue;
            // Only what the neighbour reports as accepted is deducted. With a budget of 100, a
            // first neighbour taking 60 leaves the next one offered min(40, magicule).
            double accepted = target.receive(Math.min(budget, magicule), false);
            if (accepted > 0.0) {
                magicule -= accepted;
                budget -= accepted;
                setChanged();
            }
        }
    }

    // --------------------------------------------------------------------------------- MagiculeStore

    @Override
    public double getMagicule() {
        return magicule;
    }

    @Override
    public double getCapacity() {
        return InfuserConfig.dynamoBufferCapacity;
    }

    @Override
    public boolean canReceive() {
        return false; // generator only
    }

    @Override
    public boolean canExtract() {
        return true;
    }

    @Override
    public double receive(double amount, boolean simulate) {
        return 0.0;
    }

    @Override
    public double extract(double amount, boolean simulate) {
        if (amount <= 0.0) return 0.0;
        // With amount 500, stored 300 and output rate 100, the result is 100. The cap is per call,
        // not per tick, so several callers can each take up to the rate in one tick.
        double removed = Math.min(Math.min(amount, magicule), InfuserConfig.dynamoOutputRate);
        if (removed <= 0.0) return 0.0;
        // A simulated call reports the same amount but leaves the buffer untouched.
        if (!simulate) {
            magicule -= removed;
            setChanged();
        }
        return removed;
    }

    // ------------------------------------------------------------------------------- goggle readout

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        super.addToGoggleTooltip(tooltip, isPlayerSneaking);

        tooltip.add(Component.literal("    ")
                .append(Component.translatable("gui.tensura_magicule_engineering.dynamo.title")
                        .withStyle(ChatFormatting.GRAY)));
        // The line is red only when the speed is exactly zero.
        tooltip.add(Component.literal("    ")
                .append(Component.translatable("gui.tensura_magicule_engineering.dynamo.rate",
                        String.format(Locale.ROOT, "%,.0f", currentRate()))
                        .withStyle(getSpeed() == 0 ? ChatFormatting.RED : ChatFormatting.AQUA)));
        tooltip.add(Component.literal("    ")
                .append(Component.translatable("gui.tensura_magicule_engineering.dynamo.stored",
                        String.format(Locale.ROOT, "%,.0f", magicule),
                        String.format(Locale.ROOT, "%,.0f", getCapacity()))
                        .withStyle(ChatFormatting.GRAY)));
        return true;
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        // Written for both saves and client packets, which is how clients get the value the
        // goggles display.
        tag.putDouble("Magicule", magicule);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        // An absent tag reads as 0.
        magicule = tag.getDouble("Magicule");
    }
}
