/*
 * The port entity forms a box-shaped multiblock: a shell of casing, glass or ports around an
 * interior of cells or air. Every 10 game ticks each port rescans from itself. When the box
 * changes, every port of the old box drops its shared Structure and the old cells reset to fill 0.
 * The ports of the new box then pool their magicule into the first port found, the master. All
 * ports of one box point at the same Structure instance, and every read and write of stored
 * magicule goes through the master's field. Each port moves at most the transfer rate per tick,
 * counting input and output together. Clients learn formed, master and fill only from update tags.
 */
package com.example.tensuramagiculeengineering.block;

import com.example.tensuramagiculeengineering.api.MagiculeStore;
import com.example.tensuramagiculeengineering.client.MachineSounds;
import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.example.tensuramagiculeengineering.registry.ModBlockEntities;
import com.example.tensuramagiculeengineering.registry.ModBlocks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** A capacitor's port; the first port of a formed box is the render master and holds the store for all. */
public class MagiculeCapacitorPortBlockEntity extends BlockEntity implements MagiculeStore {

    public enum Mode {
        INTAKE, EXTRUDE;
        public String translationKey() { return "gui.tensura_magicule_engineering.capacitor.mode." + name().toLowerCase(Locale.ROOT); }
    }

    /** A formed box: its size, cells and ports (the master first). */
    private record Structure(int width, int height, int depth, List<BlockPos> cells, List<BlockPos> ports) {
        /**
         * For example, a base of 1000 and 8 cells at 500 each give a capacity of 5000.
         */
        double capacity() { return InfuserConfig.capacitorBaseCapacity + cells.size() * InfuserConfig.capacitorCellCapacity; }
    }

    /**
     * shell is true for blocks on the outer layer of the box being checked.
     */
    interface Part { boolean fits(BlockPos p, BlockState s, boolean shell); }

    private Mode mode = Mode.INTAKE;
    /**
     * magicule means the pooled total only on the master while the box is formed; other ports keep
     * pre-forming amounts until the next pooling. moved counts what this port moved this tick.
     * fill is the client's synced fraction.
     */
    private double magicule, moved, fill;
    /**
     * Shared by every port of one box and compared by identity (==) to tell whether two ports
     * belong to the same box.
     */
    private Structure structure;
    /**
     * The last percentage written to the cells; -1 forces the next master tick to rewrite them.
     */
    private int shownFill = -1;
    private boolean formed, master, shownMaster; // client: as synced
    /**
     * Null until the first client tick, so loading a formed box plays no formed cue.
     */
    private Boolean shownFormed;

    public MagiculeCapacitorPortBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MAGICULE_CAPACITOR_PORT.get(), pos, state);
    }

    void serverTick() {
        // Reset at the start of each server tick, so the budget covers what other machines moved
        // through this port since then.
        moved = 0;
        // Every port of a box runs its own check, but check stops early when the detected
        // Structure equals the current one. Record equality compares the sizes and the two lists.
        if (level.getGameTime() % 10 == 0) check();
        if (structure == null) return;
        // Only extruding ports push, at most their remaining budget. The predicate is true for
        // ports that share this box's Structure.
        if (mode == Mode.EXTRUDE) MagiculeMachineBlockEntity.push(this, budget(),
                to -> to instanceof MagiculeCapacitorPortBlockEntity p && p.structure == structure);
        // Only the master works out a percentage. For other ports f equals shownFill, so they do
        // nothing here. For example, 2500 of 5000 gives 50.
        int f = isRenderMaster() ? (int) Math.round(getRenderFillFraction() * 100) : shownFill;
        if (f != shownFill) {
            shownFill = f;
            // The percentage is rounded to the nearest tenth: 50 becomes 5, 96 becomes 10, 4
            // becomes 0.
            setCells(structure, (f + 5) / 10);
            sync();
        }
    }

    void clientTick() {
        // Only the master, or a port that was master last tick, plays cues, so a box that forms or
        // breaks is heard once.
        if (master || shownMaster) cue(worldPosition, shownFormed, formed); // the master alone cues
        shownFormed = formed;
        shownMaster = master;
        if (master) MachineSounds.capacitor(worldPosition);
    }

    /** The formed or unformed cue, when now differs from what was shown. */
    static void cue(BlockPos pos, Boolean shown, boolean now) {
        // A null shown value means nothing has been shown yet, so no cue plays.
        if (shown != null && shown != now) {
            if (now) MachineSounds.formed(pos);
            else MachineSounds.unformed(pos);
        }
    }

    /** Finds the box; when it changed, the old one unforms and the new one forms. */
    private void check() {
        // The search starts from this port. Because this port is a part block, a box that is found
        // always contains it.
        Structure found = detect(), old = structure;
        if (found != null && found.equals(old)) return;
        if (old != null) {
            // Only ports still pointing at the old instance are cleared; ports that have already
            // joined another box are left alone.
            for (BlockPos p : old.ports())
                if (level.getBlockEntity(p) instanceof MagiculeCapacitorPortBlockEntity port && port.structure == old) {
                    port.structure = null;
                    port.sync();
                }
            setCells(old, 0);
        }
        if (found == null) return;
        // Each new port's stored amount is added up and zeroed, then the master gets the total
        // capped at capacity. Ports holding 3000 and 4000 with capacity 5000 leave the master with
        // 5000 and the other 2000 gone. The old master's pool is counted again when it joins the
        // new box.
        double total = 0;
        for (BlockPos p : found.ports())
            if (level.getBlockEntity(p) instanceof MagiculeCapacitorPortBlockEntity port) {
                total += port.magicule;
                port.magicule = 0;
                port.structure = found;
                // -1 makes the master rewrite the cell fill on its next tick.
                port.shownFill = -1;
                port.sync();
            }
        // This port's structure is found now, so the master lookup works and the pool goes to the
        // first port in scan order.
        MagiculeCapacitorPortBlockEntity m = masterPort();
        if (m != null) m.magicule = Math.min(total, found.capacity());
    }

    private Structure detect() {
        int max = InfuserConfig.capacitorMaxSize;
        int[] b = span(level, worldPosition, s -> kind(s) > 0, max, max);
        int w = b[3] - b[0] + 1, h = b[4] - b[1] + 1, d = b[5] - b[2] + 1;
        // Every side must be at least the minimum size and no side more than the maximum. With a
        // minimum of 3, a 3×3×3 box passes.
        if (Math.min(w, Math.min(h, d)) < InfuserConfig.capacitorMinSize || Math.max(w, Math.max(h, d)) > max) return null;
        List<BlockPos> cells = new ArrayList<>(), ports = new ArrayList<>();
        // The lambda collects ports and cells as it goes and also decides fit. The shell may hold
        // only casing, glass or ports; the interior only cells or air. Any misfit returns null.
        // The ports list follows scan order, so its first entry is the master.
        return scan(level, b, (p, s, shell) -> {
            int k = kind(s);
            if (k > 1) (k == 2 ? ports : cells).add(p.immutable());
            return shell ? k == 1 || k == 2 : k == 3 || s.isAir();
        }) != null ? null : new Structure(w, h, d, cells, ports);
    }

    /** 1 casing or glass, 2 port, 3 cell, 0 anything else. */
    private static int kind(BlockState s) {
        // Anything above 0 counts as a part during the flood fill; 2 and 3 are also collected by
        // detect.
        return s.getBlock() instanceof MagiculeCapacitorPortBlock ? 2 : s.getBlock() instanceof CapacitorFill ? 3
                : s.is(ModBlocks.MAGICULE_CAPACITOR_CASING.get()) || s.is(ModBlocks.MAGICULE_CAPACITOR_GLASS.get()) ? 1 : 0;
    }

    /** Bounds {x0, y0, z0, x1, y1, z1} of the part blocks joined to start, up to the spans given. */
    static int[] span(Level level, BlockPos start, Predicate<BlockState> part, int maxSpan, int maxHeight) {
        // A breadth-first fill over the six neighbours, through blocks that pass the test; the
        // start block itself is never tested. The bounds grow with each visited block. The search
        // stops once the span reaches maxSpan across or maxHeight upward. With a maximum of 5, a
        // span from 0 to 5 gives a width of 6, which detect rejects.
        int[] b = {start.getX(), start.getY(), start.getZ(), start.getX(), start.getY(), start.getZ()};
        List<BlockPos> todo = new ArrayList<>(List.of(start));
        Set<BlockPos> seen = new HashSet<>(todo);
        for (int q = 0; q < todo.size(); q++) {
            BlockPos p = todo.get(q);
            int[] c = {p.getX(), p.getY(), p.getZ()};
            for (int i = 0; i < 3; i++) {
                b[i] = Math.min(b[i], c[i]);
                b[i + 3] = Math.max(b[i + 3], c[i]);
            }
            if (b[3] - b[0] >= maxSpan || b[5] - b[2] >= maxSpan || b[4] - b[1] >= maxHeight) break;
            for (Direction dir : Direction.values())
                if (seen.add(p.relative(dir)) && part.test(level.getBlockState(p.relative(dir)))) todo.add(p.relative(dir));
        }
        return b;
    }

    /** The first block of box b that does not fit, or null. */
    static BlockPos scan(Level level, int[] b, Part part) {
        // betweenClosed reuses one mutable position, so whatever is returned or kept has to be
        // made immutable.
        for (BlockPos p : BlockPos.betweenClosed(b[0], b[1], b[2], b[3], b[4], b[5]))
            if (!part.fits(p, level.getBlockState(p), onShell(p, b))) return p.immutable();
        return null;
    }

    static boolean onShell(BlockPos p, int[] b) {
        // A block is on the shell if it lies on any of the six faces of the bounds.
        return p.getX() == b[0] || p.getY() == b[1] || p.getZ() == b[2] || p.getX() == b[3] || p.getY() == b[4] || p.getZ() == b[5];
    }

    private void setCells(Structure s, int fill) {
        for (BlockPos p : s.cells()) {
            BlockState state = level.getBlockState(p);
            // Blocks that are no longer cells are skipped, and a cell is set only when its level
            // differs, which avoids needless block updates.
            if (state.getBlock() instanceof CapacitorFill && state.getValue(CapacitorFill.FILL) != fill)
                level.setBlock(p, state.setValue(CapacitorFill.FILL, fill), Block.UPDATE_CLIENTS);
        }
    }

    private MagiculeCapacitorPortBlockEntity masterPort() {
        // The master is the first port. This returns null if that entity is gone or now belongs to
        // another box.
        return structure != null && level.getBlockEntity(structure.ports().get(0)) instanceof MagiculeCapacitorPortBlockEntity m
                && m.structure == structure ? m : null;
    }

    /**
     * Floored at 0, so a port that has used up its rate accepts and gives nothing for the rest of
     * the tick.
     */
    private double budget() { return Math.max(0.0, InfuserConfig.capacitorTransferRate - moved); }

    /**
     * Marks the entity for saving and sends an update packet carrying the client flags from
     * getUpdateTag.
     */
    private void sync() {
        setChanged();
        level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
    }

    public void toggleMode() {
        mode = mode == Mode.INTAKE ? Mode.EXTRUDE : Mode.INTAKE;
        sync();
    }

    public Mode getMode() { return mode; }
    /**
     * On the server the answer comes from structure. On the client structure stays null, so only
     * the synced flag applies.
     */
    public boolean isFormed() { return formed || structure != null; }
    public boolean isRenderMaster() { return master || structure != null && structure.ports().get(0).equals(worldPosition); }
    /** Stored over capacity; on the client as last synced. */
    public double getRenderFillFraction() { return level.isClientSide() ? fill : structure == null ? 0 : Math.min(1, getMagicule() / getCapacity()); }
    public int getCells() { return structure == null ? 0 : structure.cells().size(); }
    public int getWidth() { return structure == null ? 0 : structure.width(); }
    public int getHeight() { return structure == null ? 0 : structure.height(); }
    public int getDepth() { return structure == null ? 0 : structure.depth(); }
    /**
     * Every port of a box reports the master's shared total; without a master the answer is 0.
     */
    @Override public double getMagicule() { return masterPort() == null ? 0.0 : masterPort().magicule; }
    @Override public double getCapacity() { return structure == null ? 0.0 : structure.capacity(); }
    /**
     * Input is open only while formed and in intake mode; output only while formed and in extrude
     * mode.
     */
    @Override public boolean canReceive() { return structure != null && mode == Mode.INTAKE; }
    @Override public boolean canExtract() { return structure != null && mode == Mode.EXTRUDE; }
    @Override public double receive(double amount, boolean simulate) { return move(amount, simulate, canReceive()); }
    /**
     * Output is sent through move as a negative amount and negated again, so callers get a
     * positive figure.
     */
    @Override public double extract(double amount, boolean simulate) { return -move(-amount, simulate, canExtract()); }

    /** Moves amount in (out when negative) within this tick's budget. */
    private double move(double amount, boolean simulate, boolean allowed) {
        MagiculeCapacitorPortBlockEntity m = allowed ? masterPort() : null;
        if (m == null) return 0.0;
        // Input is capped by the amount, the budget and the room left. Output is floored by minus
        // the smaller of the budget and what the master holds. Extracting 80 with a budget of 100
        // and 40 stored returns -40. Receiving 500 with a budget of 100 returns 100.
        double limit = budget(), moving = Math.max(-Math.min(limit, m.magicule), Math.min(amount, Math.min(limit, Math.max(0.0, getCapacity() - m.magicule))));
        if (!simulate) {
            m.magicule += moving;
            // The budget is counted on this port, not the master, so each port of a box has its
            // own rate. Input and output share that budget.
            moved += Math.abs(moving);
            // The master is marked dirty because its field is the one that changed.
            m.setChanged();
        }
        return moving;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // Only this port's own magicule and mode are saved. Structure is rebuilt by check within
        // 10 ticks of loading, and then pools the saved amounts again.
        tag.putDouble("Magicule", magicule);
        tag.putBoolean("Extrude", mode == Mode.EXTRUDE);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        magicule = tag.getDouble("Magicule");
        mode = tag.getBoolean("Extrude") ? Mode.EXTRUDE : Mode.INTAKE;
        // Formed, Master and Fill are written only into update tags, so on the server they read
        // back as false and 0.
        formed = tag.getBoolean("Formed");
        master = tag.getBoolean("Master");
        fill = tag.getDouble("Fill");
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The update tag is the full save plus the three client-only values, worked out on the
        // server.
        CompoundTag tag = saveWithoutMetadata(registries);
        tag.putBoolean("Formed", isFormed());
        tag.putBoolean("Master", isRenderMaster());
        tag.putDouble("Fill", getRenderFillFraction());
        return tag;
    }

    @Override public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }
}
