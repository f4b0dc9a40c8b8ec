// Stand-in for Immersive Engineering's TemplateMultiblock.
package blusunrize.immersiveengineering.api.multiblocks;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;
public abstract class TemplateMultiblock implements MultiblockHandler.IMultiblock {
	final ResourceLocation loc;
	final BlockPos master, trigger;
	List<StructureBlockInfo> st;
	Vec3i size = Vec3i.ZERO;
	public TemplateMultiblock(ResourceLocation l, BlockPos m, BlockPos t, BlockPos s) { loc = l; master = m; trigger = t; }
	public abstract float getManualScale();
	protected abstract void replaceStructureBlock(StructureBlockInfo i, Level l, BlockPos at, boolean mirrored, Direction click, Vec3i fromMaster);
	public BlockPos getMasterFromOriginOffset() { return master; }
	public ResourceLocation getUniqueName() { return loc; }
	public ResourceLocation getTemplateLocation() { return ResourceLocation.fromNamespaceAndPath(loc.getNamespace(), "structures/" + loc.getPath() + ".nbt"); }
	public Vec3i getSize(Level l) { getStructure(l); return size; }
	public List<StructureBlockInfo> getStructure(Level l) {
		if (st == null) try (var in = getClass().getResourceAsStream("/data/" + loc.getNamespace() + "/" + getTemplateLocation().getPath())) {
			st = new ArrayList<>();
			if (in == null) return st;
			var t = NbtIo.readCompressed(in, NbtAccounter.unlimitedHeap());
			var pl = t.getList("palette", 10);
			size = pos(t.getList("size", 3));
			for (var e : t.getList("blocks", 10)) { var c = (CompoundTag) e; st.add(new StructureBlockInfo(pos(c.getList("pos", 3)), net.minecraft.core.registries.BuiltInRegistries.BLOCK.get(ResourceLocation.parse(pl.getCompound(c.getInt("state")).getString("Name"))).defaultBlockState(), null)); }
		} catch (Exception e) { throw new RuntimeException(e); }
		return st;
	}
	static BlockPos pos(ListTag p) { return new BlockPos(p.getInt(0), p.getInt(1), p.getInt(2)); }
	public boolean isBlockTrigger(net.minecraft.world.level.block.state.BlockState s, Direction d, Level l) { return d.getAxis().isHorizontal() && getStructure(l).stream().anyMatch(i -> i.pos().equals(trigger) && s.is(i.state().getBlock())); }
	public boolean createStructure(Level l, BlockPos p, Direction d, net.minecraft.world.entity.player.Player pl) {
		var r = net.minecraft.world.level.block.Rotation.values()[d.get2DDataValue()];
		var o = p.subtract(trigger.rotate(r));
		// Only the unmirrored layout is tried here; Immersive Engineering also tries the mirrored
		// one.
		if (!getStructure(l).stream().allMatch(i -> l.getBlockState(o.offset(i.pos().rotate(r))).is(i.state().getBlock()))) return false;
		st.forEach(i -> replaceStructureBlock(i, l, o.offset(i.pos().rotate(r)), false, d, i.pos().subtract(master)));
		return true;
	}
}
