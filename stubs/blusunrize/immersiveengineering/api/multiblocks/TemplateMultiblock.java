// Stand-in for Immersive Engineering's TemplateMultiblock.
package blusunrize.immersiveengineering.api.multiblocks;

import blusunrize.immersiveengineering.api.multiblocks.blocks.registry.MultiblockPartBlock;
import blusunrize.immersiveengineering.api.utils.DirectionUtils;
import java.io.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;

public abstract class TemplateMultiblock implements MultiblockHandler.IMultiblock {
    private final ResourceLocation loc;
    protected final BlockPos masterFromOrigin, triggerFromOrigin;
    private List<StructureBlockInfo> structure;
    private Vec3i size = Vec3i.ZERO;
    public TemplateMultiblock(ResourceLocation loc, BlockPos masterFromOrigin, BlockPos triggerFromOrigin, BlockPos size) {
        this.loc = loc;
        this.masterFromOrigin = masterFromOrigin;
        this.triggerFromOrigin = triggerFromOrigin;
    }
    public abstract float getManualScale();
    protected abstract void replaceStructureBlock(StructureBlockInfo info, Level level, BlockPos actualPos, boolean mirrored, Direction clickDirection, Vec3i offsetFromMaster);
    public BlockPos getMasterFromOriginOffset() { return masterFromOrigin; }
    @Override public ResourceLocation getUniqueName() { return loc; }
    public ResourceLocation getTemplateLocation() {
        return ResourceLocation.fromNamespaceAndPath(loc.getNamespace(), "structures/" + loc.getPath() + ".nbt");
    }
    public Vec3i getSize(Level level) {
        getStructure(level);
        return size;
    }
    public List<StructureBlockInfo> getStructure(Level level) {
        if (structure != null) return structure;
        structure = new ArrayList<>();
        ResourceLocation t = getTemplateLocation();
        try (InputStream in = TemplateMultiblock.class.getResourceAsStream("/data/" + t.getNamespace() + "/" + t.getPath())) {
            if (in == null) return structure;
            CompoundTag tag = NbtIo.readCompressed(in, NbtAccounter.unlimitedHeap());
            ListTag s = tag.getList("size", Tag.TAG_INT), palette = tag.getList("palette", Tag.TAG_COMPOUND);
            size = new Vec3i(s.getInt(0), s.getInt(1), s.getInt(2));
            for (Tag entry : tag.getList("blocks", Tag.TAG_COMPOUND)) {
                CompoundTag b = (CompoundTag) entry;
                ListTag p = b.getList("pos", Tag.TAG_INT);
                BlockState state = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(palette.getCompound(b.getInt("state")).getString("Name"))).defaultBlockState();
                structure.add(new StructureBlockInfo(new BlockPos(p.getInt(0), p.getInt(1), p.getInt(2)), state, null));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return structure;
    }
    @Override public boolean isBlockTrigger(BlockState state, Direction side, Level level) {
        return side.getAxis().isHorizontal() && getStructure(level).stream()
                .anyMatch(i -> i.pos().equals(triggerFromOrigin) && state.is(i.state().getBlock()));
    }
    @Override public boolean createStructure(Level level, BlockPos pos, Direction side, Player player) {
        Rotation rot = DirectionUtils.getRotationBetweenFacings(Direction.NORTH, side.getOpposite());
        if (rot == null) return false;
        BlockPos origin = pos.subtract(triggerFromOrigin.rotate(rot));
        for (StructureBlockInfo i : getStructure(level))
            if (!level.getBlockState(origin.offset(i.pos().rotate(rot))).is(i.state().getBlock())) return false;
        for (StructureBlockInfo i : getStructure(level))
            replaceStructureBlock(i, level, origin.offset(i.pos().rotate(rot)), false, side, i.pos().subtract(masterFromOrigin));
        return true;
    }
    public void disassemble(Level level, BlockPos origin, boolean mirrored, Direction clickDirectionAtCreation) {
        Rotation rot = DirectionUtils.getRotationBetweenFacings(Direction.NORTH, clickDirectionAtCreation.getOpposite());
        for (StructureBlockInfo i : getStructure(level)) {
            BlockPos at = origin.offset(i.pos().rotate(rot));
            if (level.getBlockState(at).getBlock() instanceof MultiblockPartBlock) level.setBlock(at, i.state().rotate(rot), Block.UPDATE_ALL);
        }
    }
}
