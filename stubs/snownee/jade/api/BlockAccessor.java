// Stand-in for Jade's BlockAccessor.
package snownee.jade.api;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
public record BlockAccessor(Level getLevel, Player getPlayer, BlockPos getPosition, BlockState getBlockState, BlockEntity getBlockEntity, CompoundTag getServerData) {
    public Block getBlock() { return getBlockState.getBlock(); }
}
