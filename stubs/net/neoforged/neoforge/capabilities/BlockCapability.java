// Stand-in for NeoForge's BlockCapability.
package net.neoforged.neoforge.capabilities;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
public class BlockCapability<T, C> {
	final List<IBlockCapabilityProvider<T, C>> ps = new ArrayList<>();
	/**
	 * Name ignored; NeoForge shares one capability per name.
	 */
	public static <T> BlockCapability<T, Direction> createSided(net.minecraft.resources.ResourceLocation n, Class<T> t) { return new BlockCapability<>(); }
	public T getCapability(net.minecraft.world.level.Level l, BlockPos p, BlockState s, BlockEntity e, C c) {
		var q = s == null ? l.getBlockState(p) : s;
		var b = e == null ? l.getBlockEntity(p) : e;
		for (var v : ps) { var r = v.getCapability(l, p, q, b, c); if (r != null) return r; }
		return null;
	}
}
