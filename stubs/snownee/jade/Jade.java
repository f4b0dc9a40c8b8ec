// Stand-in for Jade's mod class.
package snownee.jade;
import java.util.*;
import net.minecraft.world.level.*;
import snownee.jade.api.*;
@net.neoforged.fml.common.Mod("jade")
public class Jade {
	static final Map<Class<?>, IServerDataProvider<BlockAccessor>> D = new LinkedHashMap<>();
	static final Map<Class<?>, IBlockComponentProvider> U = new LinkedHashMap<>();
	public static void loadPlugins(List<Class<?>> cs) throws Exception {
		for (var c : cs) {
			var m = c.getAnnotation(WailaPlugin.class).value();
			if (!m.isEmpty() && !net.neoforged.fml.ModList.get().isLoaded(m)) continue;
			var p = (IWailaPlugin) c.getConstructor().newInstance();
			p.register((v, k) -> D.put(k, v));
			p.registerClient((v, k) -> U.put(k, v));
		}
	}
	public static void look(net.minecraft.world.entity.player.Player pl, Level s, Level c, net.minecraft.core.BlockPos p) {
		var d = new net.minecraft.nbt.CompoundTag();
		var be = s.getBlockEntity(p);
		D.forEach((k, v) -> { if (k.isInstance(be)) v.appendServerData(d, new BlockAccessor(be, d)); });
		var b = c.getBlockState(p).getBlock();
		System.out.println(b.getName().getString());
		var g = new net.minecraft.client.gui.GuiGraphics();
		U.forEach((k, v) -> { if (k.isInstance(b)) v.appendTooltip(l -> l.render(g, 0, 0, 120, 12), new BlockAccessor(c.getBlockEntity(p), d), x -> true); });
	}
}
