// Stand-in for NeoForge 21.1's BlockCapability: providers kept per block and per block entity type.
package net.neoforged.neoforge.capabilities;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
public final class BlockCapability<T, C> {
    final Map<Object, List<IBlockCapabilityProvider<T, C>>> providers = new HashMap<>();
    public static <T> BlockCapability<T, Direction> createSided(ResourceLocation name, Class<T> type) { return new BlockCapability<>(); }
    public T getCapability(Level level, BlockPos pos, BlockState state, BlockEntity be, C context) {
        if (state == null) state = level.getBlockState(pos);
        if (be == null) be = level.getBlockEntity(pos);
        List<IBlockCapabilityProvider<T, C>> list = new ArrayList<>(providers.getOrDefault(state.getBlock(), List.of()));
        if (be != null) list.addAll(providers.getOrDefault(be.getType(), List.of()));
        for (IBlockCapabilityProvider<T, C> p : list) { T found = p.getCapability(level, pos, state, be, context); if (found != null) return found; }
        return null;
    }
}
