/*
 * Runs a multiblock reactor from its controller block. On the first tick and then every 20 game
 * ticks, check() scans the surrounding tower, recording its size, first problem, coil count and
 * port positions. It registers a formed tower's ports in a per-level static map so that portStore
 * can resolve them. Each server tick burns fuel items into the buffer at a rate scaled by coils
 * and by heat, which ramps toward 1 while burning and toward 0 otherwise. It then pushes the
 * buffer out through each port's neighbours and counts overflowing ticks toward a meltdown.
 * Clients receive the saved fields through block updates and drive port cues and sound from them.
 */
package com.example.tensuramagiculeengineering.block;

import com.example.tensuramagiculeengineering.api.MagiculeStore;
import com.example.tensuramagiculeengineering.client.MachineSounds;
import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.example.tensuramagiculeengineering.recipe.ExtractionRegistry;
import com.example.tensuramagiculeengineering.recipe.InfusionRecipe;
import com.example.tensuramagiculeengineering.recipe.InfusionRecipeManager;
import com.example.tensuramagiculeengineering.registry.ModBlockEntities;
import com.example.tensuramagiculeengineering.registry.ModBlocks;
import com.example.tensuramagiculeengineering.registry.ModCapabilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.ItemStackHandler;

/** The reactor's controller: finds its tower, burns fuel into its buffer, feeds its ports, melts down. */
public class ReactorControllerBlockEntity extends BlockEntity implements MagiculeStore {

    /** Why a tower is not formed. */
    public enum Problem {
        /**
         * NONE means formed; SHELL and INSIDE also set problemAt to the failing block.
         */
        NONE, TOO_NARROW, TOO_WIDE, TOO_SHORT, TOO_TALL, SHELL, INSIDE;
        /**
         * For example, TOO_NARROW gives the key ending in problem.too_narrow.
         */
        public String translationKey() { return "message.tensura_magicule_engineering.reactor.problem." + name().toLowerCase(Locale.ROOT); }
    }

    /**
     * Shared by all controllers: level, then port position, then the owning controller. Weak keys
     * let a level's entry be collected once nothing else holds that level.
     */
    private static final Map<Level, Map<BlockPos, ReactorControllerBlockEntity>> PORTS = new WeakHashMap<>();

    private final ItemStackHandler fuel = new ItemStackHandler(1) {
        // Only items that have a fuel worth at zero coils can be inserted.
        @Override public boolean isItemValid(int slot, ItemStack stack) { return worth(stack, 0) > 0; }
    };
    private boolean formed;
    private Problem problem; // null until the first check
    private BlockPos problemAt;
    private int width, height, depth, coils, overflowTicks;
    private List<BlockPos> ports = List.of();
    private double magicule, fuelLeft, fuelWorth, heat, rate, syncedHeat;
    /**
     * Null until the first client tick, when it is handed to cue before taking formed's value.
     */
    private Boolean shownFormed;

    public ReactorControllerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.REACTOR_CONTROLLER.get(), pos, state);
    }

    /** The store behind a formed reactor's port, or null. */
    public static MagiculeStore portStore(Level level, BlockPos pos) {
        // Returns null for an unknown level or a position that no formed controller registered.
        return PORTS.getOrDefault(level, Map.of()).get(pos);
    }

    /** One item's worth as fuel; 0 for none. */
    private static double worth(ItemStack stack, int coils) {
        // The first recipe whose output is this item and whose input is an extractable item wins.
        // Such an item is worth the recipe's magicule per output item times reactorInfusedReturn,
        // ignoring coils; for example, 1000 magicule for 4 outputs at a return of 0.5 gives 125.
        String id = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
        for (InfusionRecipe r : InfusionRecipeManager.all())
            if (r.outputItem().equals(id) && ExtractionRegistry.all().stream().anyMatch(e -> e.item().equals(r.inputItem()))) return r.magicule() / r.outputCount() * InfuserConfig.reactorInfusedReturn;
        ExtractionRegistry.Entry entry = ExtractionRegistry.get(stack);
        // Otherwise the extraction value is scaled by 1 + base yield + coil yield × coils; for
        // example, 100 with base 0.2, coil 0.1 and 3 coils gives 150.
        return entry == null ? 0 : entry.magicule() * (1 + InfuserConfig.reactorBaseYield + InfuserConfig.reactorCoilYield * coils);
    }

    void tick() {
        // Clients only drive visuals and sound from the synced fields. cue receives the previous
        // shown formed value and the current one.
        if (level.isClientSide) {
            MagiculeCapacitorPortBlockEntity.cue(worldPosition, shownFormed, formed);
            shownFormed = formed;
            if (formed && heat > 0) MachineSounds.reactor(worldPosition);
            return;
        }
        // problem is null until the first check, so a newly created or loaded controller checks at
        // once instead of waiting up to 20 ticks.
        if (problem == null || level.getGameTime() % 20 == 0) check();
        boolean burning = formed && refuel();
        // Heat moves by 1/reactorSpinUpTicks per tick, clamped to 0 and 1. With 100 spin-up ticks,
        // a cold reactor reaches full heat after 100 burning ticks.
        heat = Math.max(0, Math.min(1, heat + (burning ? 1.0 : -1.0) / InfuserConfig.reactorSpinUpTicks));
        // most is the fuel budget for this tick. room is negative when the buffer is over
        // capacity.
        double most = (InfuserConfig.reactorBaseRate + InfuserConfig.reactorCoilRate * coils) * heat, room = getCapacity() - magicule;
        // Burns until this tick's budget is spent, pulling in the next item when one runs out, so
        // a tick can use several items. For example, with most 50, fuelLeft 20 and a next item
        // worth 100, it burns 20, refuels, burns 30 and leaves 70. The loop ends once fuel is left
        // over or none remains, and rate is the amount burnt this tick.
        for (rate = 0; burning; burning = fuelLeft <= 0 && refuel()) {
            double burnt = Math.min(fuelLeft, most - rate);
            fuelLeft -= burnt;
            rate += burnt;
        }
        // Only the part that fits is stored; the rest of this tick's burn is discarded.
        magicule += Math.max(0, Math.min(rate, room));
        // Counts consecutive ticks in which the burn exceeds the room; any tick that fits resets
        // the count.
        overflowTicks = rate > Math.max(0, room) ? overflowTicks + 1 : 0;
        // A non-positive reactorMeltdownTicks disables meltdown.
        if (InfuserConfig.reactorMeltdownTicks > 0 && overflowTicks >= InfuserConfig.reactorMeltdownTicks) {
            meltdown();
            return;
        }
        // Each port has its own reactorOutputRate budget, spread over its six neighbours in
        // Direction order. The total output per tick can therefore reach the number of ports times
        // that rate.
        for (BlockPos port : ports) {
            double budget = InfuserConfig.reactorOutputRate;
            for (Direction dir : Direction.values()) {
                MagiculeStore to = level.getCapability(ModCapabilities.MAGICULE, port.relative(dir), dir.getOpposite());
                double given = to != null && to.canReceive() ? to.receive(Math.min(budget, magicule), false) : 0;
                magicule -= given;
                budget -= given;
            }
        }
        setChanged();
        // Sends heat to clients only after a change of at least 0.02, or when heat reaches or
        // leaves zero, which limits block updates.
        if (Math.abs(heat - syncedHeat) >= 0.02 || (heat == 0) != (syncedHeat == 0)) sync();
    }

    /** Whether fuel burns; takes the next item when the last is out. */
    private boolean refuel() {
        // A new item is taken only once the current one is fully burnt.
        if (fuelLeft > 0) return true;
        double worth = worth(fuel.getStackInSlot(0), coils);
        if (worth <= 0) return false;
        fuel.extractItem(0, 1, false);
        // fuelWorth keeps the item's full worth so getFuelFraction can show what remains.
        fuelLeft = fuelWorth = worth;
        return true;
    }

    /** Finds the tower's first problem and where, or its coils and ports. */
    private void check() {
        boolean was = formed;
        coils = 0;
        // Ports are rebuilt from scratch, and every old registration of this controller is dropped
        // before re-adding, so a removed port stops resolving.
        ports = new ArrayList<>();
        problem = detect();
        formed = problem == Problem.NONE;
        forgetPorts();
        if (formed) for (BlockPos port : ports) PORTS.computeIfAbsent(level, l -> new HashMap<>()).put(port, this);
        else ports = List.of();
        // Clients are updated only when formed flips; otherwise the periodic check sends nothing.
        if (was != formed) sync();
    }

    private Problem detect() {
        problemAt = null;
        // b is read as the minimum x, y, z at indices 0 to 2 and the maximum at 3 to 5.
        int[] b = MagiculeCapacitorPortBlockEntity.span(level, worldPosition, s -> isShell(s) || s.is(ModBlocks.REACTOR_CONTROLLER.get())
                || s.is(ModBlocks.RESONANCE_COIL.get()), InfuserConfig.reactorMaxSize, InfuserConfig.reactorMaxHeight);
        width = b[3] - b[0] + 1;
        height = b[4] - b[1] + 1;
        depth = b[5] - b[2] + 1;
        if (Math.max(width, depth) > InfuserConfig.reactorMaxSize) return Problem.TOO_WIDE;
        if (height > InfuserConfig.reactorMaxHeight) return Problem.TOO_TALL;
        if (Math.min(width, depth) < InfuserConfig.reactorMinSize) return Problem.TOO_NARROW;
        // Height must be at least reactorMinHeight and at least the wider side plus 2, so a 5-wide
        // base needs a height of 7 or more.
        if (height < Math.max(InfuserConfig.reactorMinHeight, Math.max(width, depth) + 2)) return Problem.TOO_SHORT;
        // Counts every coil and records every port while scanning. Shell positions must be shell
        // blocks or the controller itself; interior positions must be coils or air. A non-null
        // result is the failing position.
        problemAt = MagiculeCapacitorPortBlockEntity.scan(level, b, (p, s, shell) -> {
            boolean coil = s.is(ModBlocks.RESONANCE_COIL.get());
            if (coil) coils++;
            if (s.is(ModBlocks.REACTOR_PORT.get())) ports.add(p.immutable());
            return shell ? isShell(s) || p.equals(worldPosition) : coil || s.isAir();
        });
        return problemAt == null ? Problem.NONE : MagiculeCapacitorPortBlockEntity.onShell(problemAt, b) ? Problem.SHELL : Problem.INSIDE;
    }

    private static boolean isShell(BlockState s) {
        return s.is(ModBlocks.REACTOR_CASING.get()) || s.is(ModBlocks.REACTOR_GLASS.get()) || s.is(ModBlocks.REACTOR_PORT.get());
    }

    private void meltdown() {
        // Removing the controller's block also removes this block entity, whose setRemoved drops
        // its port registrations.
        level.removeBlock(worldPosition, false);
        Vec3 c = Vec3.atCenterOf(worldPosition);
        level.explode(null, c.x, c.y, c.z, (float) InfuserConfig.reactorMeltdownPower, Level.ExplosionInteraction.BLOCK);
        // An unparsable or unregistered effect id skips contamination but not the explosion.
        ResourceLocation id = ResourceLocation.tryParse(InfuserConfig.reactorContaminationEffect);
        double r = InfuserConfig.reactorContaminationRadius;
        // The box only narrows the candidates; the distance test keeps entities within a sphere of
        // radius r around the block centre. The duration is minutes × 1200 ticks.
        if (id != null) BuiltInRegistries.MOB_EFFECT.getHolder(id).ifPresent(effect -> level.getEntitiesOfClass(LivingEntity.class,
                new AABB(worldPosition).inflate(r), e -> e.distanceToSqr(c) <= r * r).forEach(
                e -> e.addEffect(new MobEffectInstance(effect, InfuserConfig.reactorContaminationMinutes * 1200))));
    }

    private void sync() {
        syncedHeat = heat;
        // UPDATE_CLIENTS sends the packet built by getUpdatePacket.
        level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
    }

    private void forgetPorts() {
        // Removes only entries that map to this controller in this level. A level with no map uses
        // a throwaway empty map.
        PORTS.getOrDefault(level, new HashMap<>()).values().removeIf(c -> c == this);
    }

    @Override
    public void setRemoved() {
        forgetPorts();
        super.setRemoved();
    }

    public ItemStackHandler getFuel() { return fuel; }
    public boolean isFormed() { return formed; }
    public Problem getProblem() { return problem == null ? Problem.NONE : problem; }
    public BlockPos getProblemAt() { return problemAt; }
    public int getCoils() { return coils; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getDepth() { return depth; }
    public double getCurrentRate() { return rate; }
    public double getHeat() { return heat; }
    public float getRenderHeat() { return (float) heat; }
    public double getFuelFraction() { return fuelWorth > 0 ? fuelLeft / fuelWorth : 0; }

    /** Seconds until a meltdown, or -1 when none is coming. */
    public int getSecondsToMeltdown() {
        int limit = InfuserConfig.reactorMeltdownTicks;
        // Rounds up to whole seconds. With limit 200 and overflow 181, 19 ticks remain and (19 +
        // 19) / 20 = 1.
        return limit > 0 && overflowTicks > 0 ? (limit - overflowTicks + 19) / 20 : -1;
    }

    @Override public double getMagicule() { return magicule; }
    @Override public double getCapacity() { return InfuserConfig.reactorBufferCapacity; }
    /**
     * The reactor fills only from its own fuel; outside stores cannot push into it.
     */
    @Override public boolean canReceive() { return false; }
    @Override public boolean canExtract() { return formed; }
    @Override public double receive(double amount, boolean simulate) { return 0; }

    @Override
    public double extract(double amount, boolean simulate) {
        // Each call is capped by the request, the buffer and reactorOutputRate, and gives nothing
        // while the tower is unformed.
        double given = formed ? Math.min(amount, Math.min(magicule, InfuserConfig.reactorOutputRate)) : 0;
        if (!simulate) magicule -= given;
        return given;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("Fuel", fuel.serializeNBT(registries));
        tag.putDouble("Magicule", magicule);
        tag.putDouble("FuelLeft", fuelLeft);
        tag.putDouble("FuelWorth", fuelWorth);
        tag.putDouble("Heat", heat);
        tag.putInt("Overflow", overflowTicks);
        // Problem, ports, coils and sizes are not saved. The first check after loading rebuilds
        // them, because problem starts as null.
        tag.putBoolean("Formed", formed);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        fuel.deserializeNBT(registries, tag.getCompound("Fuel"));
        magicule = tag.getDouble("Magicule");
        fuelLeft = tag.getDouble("FuelLeft");
        fuelWorth = tag.getDouble("FuelWorth");
        heat = tag.getDouble("Heat");
        overflowTicks = tag.getInt("Overflow");
        formed = tag.getBoolean("Formed");
    }

    /**
     * The update tag is the full saved data, so clients see formed, heat, magicule and fuel
     * whenever sync sends a block update.
     */
    @Override public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return saveWithoutMetadata(registries); }
    @Override public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }
}
