package com.example.tensuramagiculeengineering.block;

import com.example.tensuramagiculeengineering.api.MagiculeStore;
import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.example.tensuramagiculeengineering.registry.ModBlockEntities;
import com.example.tensuramagiculeengineering.registry.ModCapabilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * One conduit segment. Its network is every conduit joined to it face to face, of either grade. The
 * network ticks once a tick, on whichever segment ticks first: it delivers what it holds to the
 * neighbouring stores that can take and draws from those that can give, at most the network's rate
 * each way (the slower grade's when both are in it), losing {@link InfuserConfig#conduitLoss} of
 * what it draws. What it holds is shared out over its segments, so each segment saves its share
 * and a broken segment takes its share with it.
 *
 * <p>As a {@link MagiculeStore} it reads as its whole network; the network moves magicule itself,
 * so it takes no pushes and gives on no request.
 */
public class MagiculeConduitBlockEntity extends BlockEntity implements MagiculeStore {

    /** A whole network's stored total and capacity. */
    public record NetworkStats(double stored, double capacity) {
    }

    private double stored;
    private long tickedAt = Long.MIN_VALUE;

    public MagiculeConduitBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MAGICULE_CONDUIT.get(), pos, state);
    }

    private boolean magisteel() {
        return getBlockState().getBlock() instanceof MagiculeConduitBlock conduit && conduit.isMagisteel();
    }

    private double segmentCapacity() {
        return magisteel() ? InfuserConfig.magisteelConduitCapacity : InfuserConfig.conduitCapacity;
    }

    /** Every conduit joined to this one face to face, this one first. */
    private List<MagiculeConduitBlockEntity> network() {
        List<MagiculeConduitBlockEntity> found = new ArrayList<>();
        Set<BlockPos> seen = new HashSet<>();
        found.add(this);
        seen.add(worldPosition);
        for (int i = 0; i < found.size(); i++) {
            BlockPos at = found.get(i).worldPosition;
            for (Direction dir : Direction.values()) {
                BlockPos next = at.relative(dir);
                if (seen.add(next) && level.isLoaded(next)
                        && level.getBlockEntity(next) instanceof MagiculeConduitBlockEntity conduit && !conduit.isRemoved()) {
                    found.add(conduit);
                }
            }
        }
        return found;
    }

    /** The stored total and capacity of this segment's whole network. */
    public NetworkStats surveyNetwork() {
        if (level == null) return new NetworkStats(stored, segmentCapacity());
        double total = 0.0, capacity = 0.0;
        for (MagiculeConduitBlockEntity segment : network()) {
            total += segment.stored;
            capacity += segment.segmentCapacity();
        }
        return new NetworkStats(total, capacity);
    }

    void serverTick() {
        long now = level.getGameTime();
        if (tickedAt == now) return;

        List<MagiculeConduitBlockEntity> network = network();
        double held = 0.0, capacity = 0.0, rate = Double.MAX_VALUE;
        Map<BlockPos, MagiculeStore> outside = new LinkedHashMap<>();
        for (MagiculeConduitBlockEntity segment : network) {
            segment.tickedAt = now;
            held += segment.stored;
            capacity += segment.segmentCapacity();
            rate = Math.min(rate, segment.magisteel()
                    ? InfuserConfig.magisteelConduitTransferRate : InfuserConfig.conduitTransferRate);
            for (Direction dir : Direction.values()) {
                BlockPos at = segment.worldPosition.relative(dir);
                if (outside.containsKey(at) || !level.isLoaded(at)
                        || level.getBlockEntity(at) instanceof MagiculeConduitBlockEntity) continue;
                MagiculeStore store = level.getCapability(ModCapabilities.MAGICULE, at, dir.getOpposite());
                if (store != null) outside.put(at, store);
            }
        }
        held = Math.min(held, capacity);

        // Deliver first, and draw only from stores not fed this tick, so a store that both takes and
        // gives is not handed its own magicule back and forth.
        Set<BlockPos> fed = new HashSet<>();
        double budget = rate;
        for (Map.Entry<BlockPos, MagiculeStore> entry : outside.entrySet()) {
            if (budget <= 0.0 || held <= 0.0) break;
            if (!entry.getValue().canReceive()) continue;
            double sent = entry.getValue().receive(Math.min(budget, held), false);
            if (sent > 0.0) {
                held -= sent;
                budget -= sent;
                fed.add(entry.getKey());
            }
        }
        budget = rate;
        double kept = 1.0 - InfuserConfig.conduitLoss;
        for (Map.Entry<BlockPos, MagiculeStore> entry : outside.entrySet()) {
            double room = capacity - held;
            if (budget <= 0.0 || room <= 0.0) break;
            if (fed.contains(entry.getKey()) || !entry.getValue().canExtract()) continue;
            double drawn = entry.getValue().extract(kept > 0.0 ? Math.min(budget, room / kept) : budget, false);
            budget -= drawn;
            held += drawn * kept;
        }
        spread(network, Math.max(0.0, Math.min(held, capacity)), capacity);
    }

    /** Shares what the network holds out over its segments, filling each in turn, and shows how full it is. */
    private void spread(List<MagiculeConduitBlockEntity> network, double held, double capacity) {
        int fill = held <= 0.0 ? 0 : Math.max(1, (int) Math.round(held / capacity * MagiculeConduitBlock.MAX_FILL));
        for (MagiculeConduitBlockEntity segment : network) {
            double share = Math.min(held, segment.segmentCapacity());
            held -= share;
            if (share != segment.stored) {
                segment.stored = share;
                segment.setChanged();
            }
            BlockState state = segment.getBlockState();
            if (state.hasProperty(MagiculeConduitBlock.FILL) && state.getValue(MagiculeConduitBlock.FILL) != fill) {
                level.setBlock(segment.worldPosition, state.setValue(MagiculeConduitBlock.FILL, fill), Block.UPDATE_CLIENTS);
            }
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

    // --------------------------------------------------------------------------------- MagiculeStore

    @Override
    public double getMagicule() {
        return surveyNetwork().stored();
    }

    @Override
    public double getCapacity() {
        return surveyNetwork().capacity();
    }

    @Override
    public boolean canReceive() {
        return false;
    }

    @Override
    public boolean canExtract() {
        return false;
    }

    @Override
    public double receive(double amount, boolean simulate) {
        return 0.0;
    }

    @Override
    public double extract(double amount, boolean simulate) {
        return 0.0;
    }
}
