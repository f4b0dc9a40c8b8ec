// Stand-in for Minecraft's BlockPosArgument.
package net.minecraft.commands.arguments.coordinates;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import java.util.function.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.world.phys.*;
public class BlockPosArgument {
	public static ArgumentType<Function<CommandSourceStack, Vec3>> blockPos() { return coordinates(0); }
	public static ArgumentType<Function<CommandSourceStack, Vec3>> coordinates(double center) {
		return r -> {
			double[] v = new double[3], m = new double[3];
			for (int i = 0; i < 3; i++) {
				if (i > 0) { if (!r.canRead() || r.peek() != ' ') throw r.error("Incomplete (expected 3 coordinates)"); r.cursor++; }
				// Local coordinates with ^ are not parsed here, unlike Minecraft.
				if (r.canRead() && r.peek() == '~') { m[i] = 1; r.cursor++; }
				if (m[i] == 0 || r.canRead() && r.peek() != ' ') v[i] = r.readNumber("double", Double::valueOf, -1 / 0.);
				if (m[i] == 0 && i != 1 && v[i] % 1 == 0) v[i] += center;
			}
			return s -> s.getPlayer().position().multiply(m[0], m[1], m[2]).add(v[0], v[1], v[2]);
		};
	}
	public static Vec3 getVec3(CommandContext<CommandSourceStack> c, String n) { return (Vec3) c.getArgument(n, Function.class).apply(c.getSource()); }
	public static BlockPos getLoadedBlockPos(CommandContext<CommandSourceStack> c, String n) throws CommandSyntaxException {
		BlockPos p = BlockPos.containing(getVec3(c, n));
		if (c.getSource().getLevel().isOutsideBuildHeight(p)) throw new CommandSyntaxException("That position is out of this world!", null, -1);
		return p;
	}
}
