// Stand-in for Immersive Engineering's IETemplateMultiblock.
package blusunrize.immersiveengineering.common.blocks.multiblocks;

import blusunrize.immersiveengineering.api.IEProperties;
import blusunrize.immersiveengineering.api.multiblocks.TemplateMultiblock;
import blusunrize.immersiveengineering.api.multiblocks.blocks.MultiblockRegistration;
import blusunrize.immersiveengineering.api.multiblocks.blocks.registry.MultiblockBlockEntityDummy;
import blusunrize.immersiveengineering.api.utils.DirectionUtils;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;

public abstract class IETemplateMultiblock extends TemplateMultiblock {
    private final MultiblockRegistration<?> logic;
    public IETemplateMultiblock(ResourceLocation loc, BlockPos masterFromOrigin, BlockPos triggerFromOrigin, BlockPos size, MultiblockRegistration<?> logic) {
        super(loc, masterFromOrigin, triggerFromOrigin, size);
        this.logic = logic;
    }
    @Override protected void replaceStructureBlock(StructureBlockInfo info, Level level, BlockPos actualPos, boolean mirrored, Direction clickDirection, Vec3i offsetFromMaster) {
        Direction facing = clickDirection.getOpposite();
        boolean slave = !offsetFromMaster.equals(Vec3i.ZERO);
        level.setBlock(actualPos, logic.block().get().defaultBlockState().setValue(IEProperties.FACING_HORIZONTAL, facing)
                .setValue(IEProperties.MULTIBLOCKSLAVE, slave), Block.UPDATE_ALL);
        if (level.getBlockEntity(actualPos) instanceof MultiblockBlockEntityDummy<?> dummy)
            dummy.master = actualPos.subtract(new BlockPos(offsetFromMaster).rotate(DirectionUtils.getRotationBetweenFacings(Direction.NORTH, facing)));
    }
}
