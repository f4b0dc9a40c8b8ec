// Stand-in for Immersive Engineering's Creative Capacitor.
package blusunrize.immersiveengineering.common.blocks.metal;

import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;

public class CapacitorCreativeBlock extends Block implements EntityBlock {
    public static Supplier<BlockEntityType<Entity>> TYPE;
    public CapacitorCreativeBlock(Properties properties) {
        super(properties);
    }
    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new Entity(pos, state);
    }
    @Override public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return level.isClientSide ? null : (l, pos, s, be) -> {
            for (Direction side : Direction.values()) {
                IEnergyStorage target = l.getCapability(Capabilities.EnergyStorage.BLOCK, pos.relative(side), side.getOpposite());
                if (target != null) target.receiveEnergy(Integer.MAX_VALUE, false);
            }
        };
    }
    public static class Entity extends BlockEntity {
        public Entity(BlockPos pos, BlockState state) {
            super(TYPE.get(), pos, state);
        }
    }
}
