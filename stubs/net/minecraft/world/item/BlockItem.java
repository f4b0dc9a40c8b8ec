// Stand-in for Minecraft 1.21.1's BlockItem: places its block against the clicked face.
package net.minecraft.world.item;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block block, Properties p) { super(p); this.block = block; BY_BLOCK.put(block, this); }
    public Block getBlock() { return block; }
    public InteractionResult useOn(UseOnContext ctx) { return place(new BlockPlaceContext(ctx)); }
    public InteractionResult place(BlockPlaceContext ctx) {
        BlockState state = ctx.canPlace() ? block.getStateForPlacement(ctx) : null;
        Level level = ctx.getLevel();
        if (state == null || !level.setBlock(ctx.getClickedPos(), state, Block.UPDATE_ALL_IMMEDIATE)) return InteractionResult.FAIL;
        Player player = ctx.getPlayer();
        BlockState placed = level.getBlockState(ctx.getClickedPos());
        if (placed.is(block)) block.setPlacedBy(level, ctx.getClickedPos(), placed, player, ctx.getItemInHand());
        if (player == null || !player.hasInfiniteMaterials()) ctx.getItemInHand().shrink(1);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
    public String getDescriptionId() { return block.getDescriptionId(); }
    public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tooltip, TooltipFlag flag) { block.appendHoverText(stack, ctx, tooltip, flag); }
}
