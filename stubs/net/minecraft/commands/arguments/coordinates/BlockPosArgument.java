// Stand-in for Minecraft 1.21.1's BlockPosArgument.
package net.minecraft.commands.arguments.coordinates;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
public class BlockPosArgument {
    public static ArgumentType<Coordinates> blockPos() { return r -> Coordinates.parse(r, false); }
    public static BlockPos getBlockPos(CommandContext<CommandSourceStack> c, String name) { return c.getArgument(name, Coordinates.class).getBlockPos(c.getSource()); }
    public static BlockPos getLoadedBlockPos(CommandContext<CommandSourceStack> c, String name) throws CommandSyntaxException {
        BlockPos p = getBlockPos(c, name);
        if (c.getSource().getLevel().isOutsideBuildHeight(p)) throw new CommandSyntaxException("Out of world", null, -1);
        return p;
    }
}
