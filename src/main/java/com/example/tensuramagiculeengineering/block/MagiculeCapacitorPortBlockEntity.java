package com.example.tensuramagiculeengineering.block;

import com.example.tensuramagiculeengineering.api.MagiculeStore;
import com.example.tensuramagiculeengineering.client.MachineSounds;
import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.example.tensuramagiculeengineering.registry.ModBlockEntities;
import com.example.tensuramagiculeengineering.registry.ModBlocks;
import com.example.tensuramagiculeengineering.registry.ModCapabilities;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A port of a Magicule Capacitor. The structure is found from any port; its store is held by one port,
 * the render master (the first port of the box), and every other port reaches it. Each port moves at
 * most {@link InfuserConfig#capacitorTransferRate} a tick, in or out by its {@link Mode}.
 */
public class MagiculeCapacitorPortBlockEntity extends BlockEntity implements MagiculeStore {

    /** What a port does with the structure's store. */
    public enum Mode {
        INTAKE, EXTRUDE;

        public String translationKey() {
            return "gui.tensura_magicule_engineering.capacitor.mode." + name().toLowerCase(Locale.ROOT);
        }
    }

    /** A formed box: its lowest corner, its size, its cells and its ports, the master first. */
    private record Structure(BlockPos min, int width, int height, int depth, int cells, List<BlockPos> ports) {
        double capacity() {
            return InfuserConfig.capacitorBaseCapacity + cells * InfuserConfig.capacitorCellCapacity;
        }
    }

    private static final int CHECK_INTERVAL = 10;

    private Mode mode = Mode.INTAKE;
    /** Magicule held here; only the master's counts while formed, and a port keeps it while unformed. */
    private double magicule;
    private Structure structure;
    private double moved;
    private long movedTick = -1;
    /** The master's fill in percent as last shown to the client and the cells. */
    private int shownFill = -1;
    // What the client knows, from the update tag.
    private boolean clientFormed, clientMaster;
    private double clientFill;
    private Boolean shownFormed;
    private boolean shownMaster;

    public MagiculeCapacitorPortBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MAGICULE_CAPACITOR_PORT.get(), pos, state);
    }

    void serverTick() {
        if (level.getGameTime() % CHECK_INTERVAL == 0) check();
        if (structure == null) return;
        if (mode == Mode.EXTRUDE) push();
        int fill = isRenderMaster() ? (int) Math.round(getRenderFillFraction() * 100) : shownFill;
        if (fill != shownFill) {
            shownFill = fill;
            setCells(structure, (fill + 5) / 10);
            sync();
        }
    }

    /** Cues and the hum; only the master port sounds, so a structure plays each once. */
    static void clientTick(BlockPos pos, MagiculeCapacitorPortBlockEntity be) {
        if (be.shownFormed != null && be.shownFormed != be.clientFormed && (be.clientMaster || be.shownMaster)) {
            if (be.clientFormed) MachineSounds.formed(pos);
            else MachineSounds.unformed(pos);
        }
        be.shownFormed = be.clientFormed;
        be.shownMaster = be.clientMaster;
        if (be.clientMaster) MachineSounds.capacitor(pos);
    }

    /**
     * The master checks that its structure still stands; another port checks that its master does; an
     * unformed port looks for a structure around itself.
     */
    private void check() {
        if (structure != null && !isRenderMaster()) {
            if (masterPort() == null) unform();
            return;
        }
        Structure found = detect(level, worldPosition);
        if (found != null && found.equals(structure)) return;
        if (structure != null) {
            Structure old = structure;
            for (BlockPos p : old.ports()) {
                if (level.getBlockEntity(p) instanceof MagiculeCapacitorPortBlockEntity port && old.equals(port.structure)) {
                    port.unform();
                }
            }
            setCells(old, 0);
        }
        if (found != null) form(found);
    }

    /** The box of capacitor blocks around {@code start}, or null when it is no valid capacitor. */
    private static Structure detect(Level level, BlockPos start) {
        int max = InfuserConfig.capacitorMaxSize, min = InfuserConfig.capacitorMinSize;
        int[] b = span(level, start, MagiculeCapacitorPortBlockEntity::isPart, max, max);
        int width = b[3] - b[0] + 1, height = b[4] - b[1] + 1, depth = b[5] - b[2] + 1;
        if (Math.min(width, Math.min(height, depth)) < min || Math.max(width, Math.max(height, depth)) > max) return null;

        int cells = 0;
        List<BlockPos> ports = new ArrayList<>();
        for (BlockPos p : BlockPos.betweenClosed(b[0], b[1], b[2], b[3], b[4], b[5])) {
            BlockState state = level.getBlockState(p);
            boolean shell = onShell(p, b);
            if (shell && state.is(ModBlocks.MAGICULE_CAPACITOR_PORT.get())) {
                ports.add(p.immutable());
            } else if (shell ? !state.is(ModBlocks.MAGICULE_CAPACITOR_CASING.get()) && !state.is(ModBlocks.MAGICULE_CAPACITOR_GLASS.get())
                    : !state.isAir() && !state.is(ModBlocks.MAGICULE_CAPACITOR_CELL.get())) {
                return null;
            } else if (state.is(ModBlocks.MAGICULE_CAPACITOR_CELL.get())) {
                cells++;
            }
        }
        return new Structure(new BlockPos(b[0], b[1], b[2]), width, height, depth, cells, List.copyOf(ports));
    }

    /**
     * Bounds {x0, y0, z0, x1, y1, z1} of the {@code part} blocks joined face to face with {@code start}. The
     * search stops once they span more than {@code maxSpan} across or {@code maxHeight} up.
     */
    static int[] span(Level level, BlockPos start, Predicate<BlockState> part, int maxSpan, int maxHeight) {
        int[] b = {start.getX(), start.getY(), start.getZ(), start.getX(), start.getY(), start.getZ()};
        Set<BlockPos> seen = new HashSet<>(List.of(start));
        Deque<BlockPos> todo = new ArrayDeque<>(seen);
        while (!todo.isEmpty()) {
            BlockPos p = todo.poll();
            b[0] = Math.min(b[0], p.getX()); b[1] = Math.min(b[1], p.getY()); b[2] = Math.min(b[2], p.getZ());
            b[3] = Math.max(b[3], p.getX()); b[4] = Math.max(b[4], p.getY()); b[5] = Math.max(b[5], p.getZ());
            if (b[3] - b[0] >= maxSpan || b[5] - b[2] >= maxSpan || b[4] - b[1] >= maxHeight) break;
            for (Direction dir : Direction.values()) {
                BlockPos next = p.relative(dir);
                if (!seen.contains(next) && part.test(level.getBlockState(next))) {
                    seen.add(next);
                    todo.add(next);
                }
            }
        }
        return b;
    }

    private static boolean isPart(BlockState state) {
        return state.is(ModBlocks.MAGICULE_CAPACITOR_CASING.get()) || state.is(ModBlocks.MAGICULE_CAPACITOR_GLASS.get())
                || state.is(ModBlocks.MAGICULE_CAPACITOR_PORT.get()) || state.is(ModBlocks.MAGICULE_CAPACITOR_CELL.get());
    }

    /** Whether {@code p} lies on the faces of the box {@code b}. */
    static boolean onShell(BlockPos p, int[] b) {
        return p.getX() == b[0] || p.getY() == b[1] || p.getZ() == b[2] || p.getX() == b[3] || p.getY() == b[4] || p.getZ() == b[5];
    }

    /** Joins every port of the box; what they held goes to the master, up to the new capacity. */
    private void form(Structure found) {
        double total = 0;
        for (BlockPos p : found.ports()) {
            if (level.getBlockEntity(p) instanceof MagiculeCapacitorPortBlockEntity port) {
                total += port.magicule;
                port.magicule = 0;
                port.structure = found;
                port.shownFill = -1;
                port.sync();
            }
        }
        MagiculeCapacitorPortBlockEntity master = masterPort();
        if (master != null) master.magicule = Math.min(total, found.capacity());
    }

    private void unform() {
        structure = null;
        sync();
    }

    private void setCells(Structure s, int fill) {
        BlockPos lo = s.min().offset(1, 1, 1), hi = s.min().offset(s.width() - 2, s.height() - 2, s.depth() - 2);
        for (BlockPos p : BlockPos.betweenClosed(lo, hi)) {
            BlockState state = level.getBlockState(p);
            if (state.is(ModBlocks.MAGICULE_CAPACITOR_CELL.get()) && state.getValue(CapacitorFill.FILL) != fill) {
                level.setBlock(p, state.setValue(CapacitorFill.FILL, fill), Block.UPDATE_CLIENTS);
            }
        }
    }

    private MagiculeCapacitorPortBlockEntity masterPort() {
        if (structure == null || level == null) return null;
        BlockPos at = structure.ports().get(0);
        if (at.equals(worldPosition)) return this;
        return level.getBlockEntity(at) instanceof MagiculeCapacitorPortBlockEntity m && structure.equals(m.structure) ? m : null;
    }

    /** Extrude: hands the store out to neighbours outside the structure. */
    private void push() {
        for (Direction dir : Direction.values()) {
            double offer = Math.min(budget(), getMagicule());
            if (offer <= 0.0) return;
            MagiculeStore target = level.getCapability(ModCapabilities.MAGICULE, worldPosition.relative(dir), dir.getOpposite());
            if (target == null || !target.canReceive()
                    || target instanceof MagiculeCapacitorPortBlockEntity port && structure.equals(port.structure)) continue;
            extract(target.receive(offer, false), false);
        }
    }

    /** What this port may still move this tick. */
    private double budget() {
        long now = level.getGameTime();
        if (now != movedTick) {
            movedTick = now;
            moved = 0;
        }
        return Math.max(0.0, InfuserConfig.capacitorTransferRate - moved);
    }

    private void sync() {
        setChanged();
        level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
    }

    public void toggleMode() {
        mode = mode == Mode.INTAKE ? Mode.EXTRUDE : Mode.INTAKE;
        sync();
    }

    public Mode getMode() { return mode; }
    public boolean isFormed() { return level != null && level.isClientSide() ? clientFormed : structure != null; }

    public boolean isRenderMaster() {
        if (level != null && level.isClientSide()) return clientMaster;
        return structure != null && structure.ports().get(0).equals(worldPosition);
    }

    /** Stored over capacity, 0 to 1; on the client as last synced. */
    public double getRenderFillFraction() {
        if (level != null && level.isClientSide()) return clientFill;
        double capacity = getCapacity();
        return capacity > 0.0 ? Math.min(1.0, getMagicule() / capacity) : 0.0;
    }

    public int getCells() { return structure == null ? 0 : structure.cells(); }
    public int getWidth() { return structure == null ? 0 : structure.width(); }
    public int getHeight() { return structure == null ? 0 : structure.height(); }
    public int getDepth() { return structure == null ? 0 : structure.depth(); }

    @Override
    public double getMagicule() {
        MagiculeCapacitorPortBlockEntity master = masterPort();
        return master == null ? 0.0 : master.magicule;
    }

    @Override public double getCapacity() { return structure == null ? 0.0 : structure.capacity(); }
    @Override public boolean canReceive() { return structure != null && mode == Mode.INTAKE; }
    @Override public boolean canExtract() { return structure != null && mode == Mode.EXTRUDE; }
    @Override public double receive(double amount, boolean simulate) { return move(amount, simulate, canReceive()); }
    @Override public double extract(double amount, boolean simulate) { return -move(-amount, simulate, canExtract()); }

    /** Moves {@code amount} into the store (out when negative), within this tick's budget and the store's room. */
    private double move(double amount, boolean simulate, boolean allowed) {
        MagiculeCapacitorPortBlockEntity master = allowed ? masterPort() : null;
        if (master == null) return 0.0;
        double limit = budget();
        double moving = Math.max(-Math.min(limit, master.magicule), Math.min(amount, Math.min(limit, Math.max(0.0, getCapacity() - master.magicule))));
        if (!simulate && moving != 0.0) {
            master.magicule += moving;
            moved += Math.abs(moving);
            master.setChanged();
        }
        return moving;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putDouble("Magicule", magicule);
        tag.putBoolean("Extrude", mode == Mode.EXTRUDE);
    }

    /** Reads a save (the structure is found again on the next check) or the client's update tag. */
    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        magicule = tag.getDouble("Magicule");
        mode = tag.getBoolean("Extrude") ? Mode.EXTRUDE : Mode.INTAKE;
        clientFormed = tag.getBoolean("Formed");
        clientMaster = tag.getBoolean("Master");
        clientFill = tag.getDouble("Fill");
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        tag.putBoolean("Extrude", mode == Mode.EXTRUDE);
        tag.putBoolean("Formed", isFormed());
        tag.putBoolean("Master", isRenderMaster());
        tag.putDouble("Fill", getRenderFillFraction());
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
