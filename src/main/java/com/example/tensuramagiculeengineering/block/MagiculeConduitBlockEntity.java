/*
 * Moves magicule through conduit networks. A segment's server tick flood-fills the joined segments
 * and the stores beside them and pools what the segments hold. It then feeds stores that can
 * receive, draws from stores that can give with a loss, and spreads the result back over the
 * segments. Each segment is stamped with the game time, so the whole network works only once per
 * tick however many segments tick. Segments refuse direct receive and extract; only this pass
 * moves magicule.
 */
package com.example.tensuramagiculeengineering.block;

import com.example.tensuramagiculeengineering.api.MagiculeStore;
import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.example.tensuramagiculeengineering.registry.ModBlockEntities;
import com.example.tensuramagiculeengineering.registry.ModCapabilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** One conduit segment. Its network ticks once a tick, moving at most its slowest grade's rate each way. */
public class MagiculeConduitBlockEntity extends BlockEntity implements MagiculeStore {

    /** A whole network's stored total and capacity. */
    public record NetworkStats(double stored, double capacity) {}

    /**
     * This segment's share; after a pass it never exceeds the segment's own capacity.
     */
    private double stored;
    /**
     * The game time of the last network pass that included this segment; -1 means none yet.
     */
    private long tickedAt = -1;

    public MagiculeConduitBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MAGICULE_CONDUIT.get(), pos, state);
    }

    private boolean magisteel() { return ((MagiculeConduitBlock) getBlockState().getBlock()).magisteel; }

    private double capacity() { return magisteel() ? InfuserConfig.magisteelConduitCapacity : InfuserConfig.conduitCapacity; }

    /** The segments joined to this one; the other stores beside them go to outside. */
    private List<MagiculeConduitBlockEntity> network(Set<MagiculeStore> outside) {
        // A breadth-first walk that stops at unloaded positions. A neighbour that is not a conduit
        // is asked for the magicule capability from the side facing the segment.
        List<MagiculeConduitBlockEntity> found = new ArrayList<>(List.of(this));
        Set<BlockPos> seen = new HashSet<>(Set.of(worldPosition));
        for (int i = 0; i < found.size(); i++)
            for (Direction dir : Direction.values()) {
                BlockPos next = found.get(i).worldPosition.relative(dir);
                if (!seen.add(next) || !level.isLoaded(next)) continue;
                if (level.getBlockEntity(next) instanceof MagiculeConduitBlockEntity c) found.add(c);
                else outside.add(level.getCapability(ModCapabilities.MAGICULE, next, dir.getOpposite()));
            }
        // Positions with no store add null to the set, and it is removed here.
        outside.remove(null);
        return found;
    }

    /** The stored total and capacity of this segment's whole network. */
    public NetworkStats surveyNetwork() {
        List<MagiculeConduitBlockEntity> net = network(new HashSet<>());
        // Sums each segment's stored amount and capacity as last written.
        return new NetworkStats(net.stream().mapToDouble(c -> c.stored).sum(), net.stream().mapToDouble(c -> c.capacity()).sum());
    }

    void serverTick() {
        // Another segment of this network has already run the pass this tick.
        if (tickedAt == level.getGameTime()) return;
        // Insertion order is kept, so stores found first are fed and drawn first.
        Set<MagiculeStore> outside = new LinkedHashSet<>();
        List<MagiculeConduitBlockEntity> network = network(outside);
        double held = 0, capacity = 0, rate = Double.MAX_VALUE;
        for (MagiculeConduitBlockEntity c : network) {
            c.tickedAt = level.getGameTime();
            held += c.stored;
            capacity += c.capacity();
            // The network moves at its slowest grade's rate: a plain segment at 100 joined to a
            // magisteel segment at 400 limits both directions to 100.
            rate = Math.min(rate, c.magisteel() ? InfuserConfig.magisteelConduitTransferRate : InfuserConfig.conduitTransferRate);
        }
        // Deliver, then draw from the stores not fed, losing conduitLoss of it.
        double budget = rate, kept = 1 - InfuserConfig.conduitLoss;
        for (Iterator<MagiculeStore> it = outside.iterator(); it.hasNext(); ) {
            MagiculeStore store = it.next();
            // Delivery is capped by what is held and by the budget left. With 150 held and a rate
            // of 100, a first store taking 60 leaves 40 for the next.
            double sent = store.canReceive() ? store.receive(Math.min(budget, held), false) : 0;
            held -= sent;
            budget -= sent;
            // A store that took magicule this tick is removed, so it is not drawn from in the same
            // tick.
            if (sent > 0) it.remove();
        }
        // Drawing gets a fresh budget, so a network can move up to its rate in each direction per
        // tick.
        budget = rate;
        for (MagiculeStore store : outside) {
            double room = capacity - held;
            if (budget <= 0 || room <= 0) break;
            // Room is divided by the kept share so that, after the loss, the draw fills the room
            // exactly. With a loss of 0.1 and room of 90, the pass asks for 100 and adds 90.
            double drawn = store.canExtract() ? store.extract(Math.min(budget, room / kept), false) : 0;
            budget -= drawn;
            held += drawn * kept;
        }
        held = Math.min(held, capacity);
        // With 30 held out of 400, round(0.3) gives 0, and the floor of 1 shows that something is
        // held.
        int fill = held <= 0 ? 0 : Math.max(1, (int) Math.round(held / capacity * 4));
        for (MagiculeConduitBlockEntity c : network) {
            // Segments are filled in list order, this one first, each up to its own capacity, so
            // segments later in the list may end empty.
            c.stored = Math.min(held, c.capacity());
            held -= c.stored;
            c.setChanged();
            BlockState state = c.getBlockState();
            // The block state is written only when the level changes, which avoids needless block
            // updates.
            if (state.getValue(MagiculeConduitBlock.FILL) != fill)
                level.setBlock(c.worldPosition, state.setValue(MagiculeConduitBlock.FILL, fill), Block.UPDATE_CLIENTS);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putDouble("Stored", stored);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        stored = tag.getDouble("Stored");
    }

    /**
     * Both getters run a full flood fill on every call.
     */
    @Override public double getMagicule() { return surveyNetwork().stored(); }
    @Override public double getCapacity() { return surveyNetwork().capacity(); }
    /**
     * Segments never take or give magicule directly; only serverTick moves it.
     */
    @Override public boolean canReceive() { return false; }
    @Override public boolean canExtract() { return false; }
    @Override public double receive(double amount, boolean simulate) { return 0; }
    @Override public double extract(double amount, boolean simulate) { return 0; }
}
