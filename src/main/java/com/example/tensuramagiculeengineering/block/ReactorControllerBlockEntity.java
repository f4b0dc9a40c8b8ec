package com.example.tensuramagiculeengineering.block;

import com.example.tensuramagiculeengineering.TensuraMagiculeEngineering;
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
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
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

/**
 * The Magicule Reactor's controller. It finds the tower around itself, burns the fuel in its slot
 * into its buffer, and hands the buffer out through the tower's ports. A full buffer does not stop
 * the burn: too long with nowhere to put it and the tower melts down.
 */
public class ReactorControllerBlockEntity extends BlockEntity implements MagiculeStore {

    /** Why a tower is not formed; {@code NONE} when it is, or before the first check. */
    public enum Problem {
        NONE, TOO_NARROW, TOO_WIDE, TOO_SHORT, TOO_TALL, SHELL, INSIDE;

        public String translationKey() {
            return "message.tensura_magicule_engineering.reactor.problem." + name().toLowerCase(Locale.ROOT);
        }
    }

    private static final int CHECK_INTERVAL = 20;
    /** Each level's formed ports and the controller they belong to, for the port capability. */
    private static final Map<Level, Map<BlockPos, ReactorControllerBlockEntity>> PORTS = new WeakHashMap<>();

    private final ItemStackHandler fuel = new ItemStackHandler(1) {
        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return worth(stack, 0) > 0.0;
        }

        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
        }
    };

    private boolean formed;
    /** Null until the first check. */
    private Problem problem;
    private BlockPos problemAt;
    private int width, height, depth, coils;
    private List<BlockPos> ports = List.of();
    private double magicule, fuelLeft, fuelWorth, heat, rate, syncedHeat;
    /** Ticks burnt in a row with nowhere to put the result. */
    private int overflowTicks;
    private Boolean shownFormed;

    public ReactorControllerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.REACTOR_CONTROLLER.get(), pos, state);
    }

    /** The store behind a reactor port, or null when that port is in no formed reactor. */
    public static MagiculeStore portStore(Level level, BlockPos pos) {
        Map<BlockPos, ReactorControllerBlockEntity> ports = PORTS.get(level);
        ReactorControllerBlockEntity controller = ports == null ? null : ports.get(pos);
        return controller != null && controller.formed && !controller.isRemoved() ? controller : null;
    }

    /**
     * What one item gives: an extraction entry's magicule raised by the base and coil yields, or an
     * infused item's recipe magicule times {@link InfuserConfig#reactorInfusedReturn}. 0: no fuel.
     */
    public static double worth(ItemStack stack, int coils) {
        if (stack.isEmpty()) return 0.0;
        String id = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
        for (InfusionRecipe recipe : InfusionRecipeManager.all()) {
            if (recipe.outputItem().equals(id)) {
                return recipe.magicule() / Math.max(1, recipe.outputCount()) * InfuserConfig.reactorInfusedReturn;
            }
        }
        ExtractionRegistry.Entry entry = ExtractionRegistry.get(stack);
        return entry == null ? 0.0
                : entry.magicule() * (1.0 + InfuserConfig.reactorBaseYield + InfuserConfig.reactorCoilYield * coils);
    }

    void serverTick() {
        if (problem == null || level.getGameTime() % CHECK_INTERVAL == 0) check();
        int spinUp = InfuserConfig.reactorSpinUpTicks;
        if (formed && refuel()) {
            heat = spinUp == 0 ? 1.0 : Math.min(1.0, heat + 1.0 / spinUp);
            double most = (InfuserConfig.reactorBaseRate + InfuserConfig.reactorCoilRate * coils) * heat;
            rate = 0.0;
            do { // an item running out hands the rest of the tick to the next one
                double burnt = Math.min(fuelLeft, most - rate);
                fuelLeft -= burnt;
                rate += burnt;
            } while (fuelLeft <= 0.0 && refuel());
            double room = getCapacity() - magicule;
            magicule += Math.max(0.0, Math.min(rate, room));
            overflowTicks = rate > room ? overflowTicks + 1 : 0;
        } else {
            heat = spinUp == 0 ? 0.0 : Math.max(0.0, heat - 1.0 / spinUp);
            rate = 0.0;
            overflowTicks = 0;
        }
        if (InfuserConfig.reactorMeltdownTicks > 0 && overflowTicks >= InfuserConfig.reactorMeltdownTicks) {
            meltdown();
            return;
        }
        if (formed) push();
        setChanged();
        if (Math.abs(heat - syncedHeat) >= 0.02 || (heat == 0.0) != (syncedHeat == 0.0)) sync();
    }

    /** Formed/unformed cues and the hum, on the client. */
    static void clientTick(BlockPos pos, ReactorControllerBlockEntity be) {
        if (be.shownFormed != null && be.shownFormed != be.formed) {
            if (be.formed) MachineSounds.formed(pos);
            else MachineSounds.unformed(pos);
        }
        be.shownFormed = be.formed;
        if (be.formed && be.heat > 0.0) MachineSounds.reactor(pos);
    }

    /** Whether fuel is burning, taking the next item from the slot when the last one is out. */
    private boolean refuel() {
        if (fuelLeft > 0.0) return true;
        double worth = worth(fuel.getStackInSlot(0), coils);
        if (worth <= 0.0) return false;
        fuel.extractItem(0, 1, false);
        fuelLeft = fuelWorth = worth;
        return true;
    }

    private void check() {
        boolean was = formed;
        problem = detect();
        formed = problem == Problem.NONE;
        forgetPorts();
        if (formed) {
            Map<BlockPos, ReactorControllerBlockEntity> known = PORTS.computeIfAbsent(level, l -> new HashMap<>());
            for (BlockPos port : ports) known.put(port, this);
        }
        if (was != formed) sync();
    }

    /** Finds the tower around the controller; its first problem, or {@code NONE}. */
    private Problem detect() {
        problemAt = null;
        ports = List.of();
        int[] b = MagiculeCapacitorPortBlockEntity.span(level, worldPosition, ReactorControllerBlockEntity::isPart,
                InfuserConfig.reactorMaxSize, InfuserConfig.reactorMaxHeight);
        width = b[3] - b[0] + 1;
        height = b[4] - b[1] + 1;
        depth = b[5] - b[2] + 1;
        if (width > InfuserConfig.reactorMaxSize || depth > InfuserConfig.reactorMaxSize) return Problem.TOO_WIDE;
        if (height > InfuserConfig.reactorMaxHeight) return Problem.TOO_TALL;
        if (width < InfuserConfig.reactorMinSize || depth < InfuserConfig.reactorMinSize) return Problem.TOO_NARROW;
        if (height < Math.max(InfuserConfig.reactorMinHeight, Math.max(width, depth) + 2)) return Problem.TOO_SHORT;

        int coilCount = 0;
        List<BlockPos> found = new ArrayList<>();
        for (BlockPos p : BlockPos.betweenClosed(b[0], b[1], b[2], b[3], b[4], b[5])) {
            BlockState state = level.getBlockState(p);
            boolean shell = MagiculeCapacitorPortBlockEntity.onShell(p, b);
            boolean fits = shell
                    ? state.is(ModBlocks.REACTOR_CASING.get()) || state.is(ModBlocks.REACTOR_GLASS.get())
                            || state.is(ModBlocks.REACTOR_PORT.get()) || p.equals(worldPosition)
                    : state.isAir() || state.is(ModBlocks.RESONANCE_COIL.get());
            if (!fits) {
                problemAt = p.immutable();
                return shell ? Problem.SHELL : Problem.INSIDE;
            }
            if (state.is(ModBlocks.RESONANCE_COIL.get())) coilCount++;
            if (state.is(ModBlocks.REACTOR_PORT.get())) found.add(p.immutable());
        }
        coils = coilCount;
        ports = found;
        return Problem.NONE;
    }

    private static boolean isPart(BlockState state) {
        return state.is(ModBlocks.REACTOR_CASING.get()) || state.is(ModBlocks.REACTOR_GLASS.get())
                || state.is(ModBlocks.REACTOR_PORT.get()) || state.is(ModBlocks.REACTOR_CONTROLLER.get())
                || state.is(ModBlocks.RESONANCE_COIL.get());
    }

    private void forgetPorts() {
        Map<BlockPos, ReactorControllerBlockEntity> known = PORTS.get(level);
        if (known != null) known.values().removeIf(controller -> controller == this);
    }

    /** Each port hands up to {@link InfuserConfig#reactorOutputRate} a tick to the stores beside it. */
    private void push() {
        for (BlockPos port : ports) {
            double budget = InfuserConfig.reactorOutputRate;
            for (Direction dir : Direction.values()) {
                if (budget <= 0.0 || magicule <= 0.0) break;
                MagiculeStore target = level.getCapability(ModCapabilities.MAGICULE, port.relative(dir), dir.getOpposite());
                if (target == null || target == this || !target.canReceive()) continue;
                double given = target.receive(Math.min(budget, magicule), false);
                magicule -= given;
                budget -= given;
            }
        }
    }

    /** The blast at the controller, then the contamination on whatever still lives around it. */
    private void meltdown() {
        Level world = level;
        BlockPos pos = worldPosition;
        TensuraMagiculeEngineering.LOGGER.warn("[TensuraMagiculeEngineering] Reactor at {} melted down.", pos);
        world.removeBlock(pos, false);
        world.explode(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                (float) InfuserConfig.reactorMeltdownPower, Level.ExplosionInteraction.BLOCK);

        ResourceLocation id = ResourceLocation.tryParse(InfuserConfig.reactorContaminationEffect);
        Holder<MobEffect> effect = id == null ? null : BuiltInRegistries.MOB_EFFECT.getHolder(id).orElse(null);
        if (effect == null || InfuserConfig.reactorContaminationMinutes <= 0) return;
        double radius = InfuserConfig.reactorContaminationRadius;
        Vec3 centre = Vec3.atCenterOf(pos);
        for (LivingEntity living : world.getEntitiesOfClass(LivingEntity.class, new AABB(pos).inflate(radius))) {
            if (living.isAlive() && living.distanceToSqr(centre) <= radius * radius) {
                living.addEffect(new MobEffectInstance(effect, InfuserConfig.reactorContaminationMinutes * 1200));
            }
        }
    }

    private void sync() {
        syncedHeat = heat;
        level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
    }

    @Override
    public void setRemoved() {
        if (level != null) forgetPorts();
        super.setRemoved();
    }

    public ItemStackHandler getFuel() { return fuel; }
    public boolean isFormed() { return formed; }
    public Problem getProblem() { return formed || problem == null ? Problem.NONE : problem; }
    public BlockPos getProblemAt() { return formed ? null : problemAt; }
    public int getCoils() { return coils; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getDepth() { return depth; }

    /** Magicule made last tick. */
    public double getCurrentRate() { return rate; }
    public double getHeat() { return heat; }

    /** Heat as last synced to the client. */
    public float getRenderHeat() { return (float) heat; }

    /** What is left of the burning item, 0 to 1. */
    public double getFuelFraction() { return fuelWorth > 0.0 ? Math.max(0.0, fuelLeft / fuelWorth) : 0.0; }

    /** Seconds until a meltdown, or -1 when none is coming. */
    public int getSecondsToMeltdown() {
        int limit = InfuserConfig.reactorMeltdownTicks;
        return limit > 0 && overflowTicks > 0 ? (limit - overflowTicks + 19) / 20 : -1;
    }

    @Override public double getMagicule() { return magicule; }
    @Override public double getCapacity() { return InfuserConfig.reactorBufferCapacity; }
    @Override public boolean canReceive() { return false; }
    @Override public boolean canExtract() { return formed; }
    @Override public double receive(double amount, boolean simulate) { return 0.0; }

    @Override
    public double extract(double amount, boolean simulate) {
        double given = formed ? Math.max(0.0, Math.min(amount, Math.min(magicule, InfuserConfig.reactorOutputRate))) : 0.0;
        if (!simulate && given > 0.0) {
            magicule -= given;
            setChanged();
        }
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
    }

    /** Reads a save (the tower is found again on the next check) or the client's update tag. */
    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        if (tag.contains("Fuel")) fuel.deserializeNBT(registries, tag.getCompound("Fuel"));
        magicule = tag.getDouble("Magicule");
        fuelLeft = tag.getDouble("FuelLeft");
        fuelWorth = tag.getDouble("FuelWorth");
        heat = tag.getDouble("Heat");
        overflowTicks = tag.getInt("Overflow");
        formed = tag.getBoolean("Formed");
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        tag.putBoolean("Formed", formed);
        tag.putDouble("Heat", heat);
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
