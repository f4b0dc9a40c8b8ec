// Stand-in for Immersive Engineering's IETemplateMultiblock.
package blusunrize.immersiveengineering.common.blocks.multiblocks;
import static blusunrize.immersiveengineering.api.IEProperties.*;
import blusunrize.immersiveengineering.api.multiblocks.blocks.*;
import net.minecraft.core.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;
public abstract class IETemplateMultiblock extends blusunrize.immersiveengineering.api.multiblocks.TemplateMultiblock {
	final MultiblockRegistration<?> mb;
	public IETemplateMultiblock(net.minecraft.resources.ResourceLocation l, BlockPos m, BlockPos t, BlockPos s, MultiblockRegistration<?> r) { super(l, m, t, s); mb = r; }
	protected void replaceStructureBlock(StructureBlockInfo i, net.minecraft.world.level.Level l, BlockPos p, boolean m, Direction d, Vec3i o) { l.setBlock(p, mb.block().get().defaultBlockState().setValue(FACING_HORIZONTAL, d.getOpposite()).setValue(MULTIBLOCKSLAVE, !o.equals(Vec3i.ZERO)), 3); if (l.getBlockEntity(p) instanceof blusunrize.immersiveengineering.api.multiblocks.blocks.registry.MultiblockBlockEntityDummy<?> e) e.master = p.subtract(((BlockPos) o).rotate(net.minecraft.world.level.block.Rotation.values()[d.get2DDataValue()])); }
}
