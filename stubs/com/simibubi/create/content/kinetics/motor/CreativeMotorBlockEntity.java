// Stand-in for Create's CreativeMotorBlockEntity.
package com.simibubi.create.content.kinetics.motor;

import com.simibubi.create.content.kinetics.base.KineticBlock;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class CreativeMotorBlockEntity extends KineticBlockEntity {
    private int generatedSpeed = 64;

    public CreativeMotorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    @Override public void tick() {
        if (level == null || level.isClientSide()) return;
        if (speed != generatedSpeed) { speed = generatedSpeed; sendData(); }
        Direction facing = getBlockState().getValue(BlockStateProperties.FACING);
        BlockPos front = worldPosition.relative(facing);
        BlockState state = level.getBlockState(front);
        if (speed != 0 && state.getBlock() instanceof KineticBlock kinetic && kinetic.hasShaftTowards(level, front, state, facing.getOpposite())
                && level.getBlockEntity(front) instanceof KineticBlockEntity driven && driven.getSpeed() != speed) {
            driven.setSource(worldPosition);
            driven.setSpeed(speed);
            driven.sendData();
        }
    }
    @Override protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) { super.write(tag, registries, clientPacket); tag.putInt("ScrollValue", generatedSpeed); }
    @Override protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        if (tag.contains("ScrollValue")) generatedSpeed = tag.getInt("ScrollValue");
    }
}
