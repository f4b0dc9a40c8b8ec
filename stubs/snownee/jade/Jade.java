// Stand-in for Jade's mod: runs @WailaPlugin classes and shows what is looked at.
package snownee.jade;
import java.util.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import snownee.jade.api.*;
import snownee.jade.api.ui.IElement;
@Mod("jade")
public class Jade {
    private static final List<Map.Entry<Class<?>, IServerDataProvider<BlockAccessor>>> DATA = new ArrayList<>();
    private static final List<Map.Entry<Class<?>, IBlockComponentProvider>> COMPONENTS = new ArrayList<>();
    public static void loadPlugins(List<Class<?>> classes) throws ReflectiveOperationException {
        for (Class<?> c : classes) {
            String mod = c.getAnnotation(WailaPlugin.class).value();
            if (!mod.isEmpty() && !ModList.get().isLoaded(mod)) continue;
            IWailaPlugin plugin = (IWailaPlugin) c.getConstructor().newInstance();
            plugin.register((p, type) -> DATA.add(Map.entry(type, p)));
            plugin.registerClient((p, type) -> COMPONENTS.add(Map.entry(type, p)));
        }
    }
    public static void look(Player player, Level server, Level client, BlockPos pos) {
        CompoundTag data = new CompoundTag();
        BlockEntity be = server.getBlockEntity(pos);
        BlockAccessor serverSide = new BlockAccessor(server, player, pos, server.getBlockState(pos), be, data);
        for (var e : DATA) if (e.getKey().isInstance(be)) e.getValue().appendServerData(data, serverSide);
        BlockState state = client.getBlockState(pos);
        BlockAccessor accessor = new BlockAccessor(client, player, pos, state, client.getBlockEntity(pos), data);
        List<IElement> lines = new ArrayList<>();
        for (var e : COMPONENTS) if (e.getKey().isInstance(state.getBlock())) e.getValue().appendTooltip(lines::add, accessor, key -> true);
        System.out.println(state.getBlock().getName().getString());
        GuiGraphics g = new GuiGraphics();
        for (IElement line : lines) line.render(g, 0, 0, 120, 12);
    }
}
