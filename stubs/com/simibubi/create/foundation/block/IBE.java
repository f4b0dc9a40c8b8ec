// Stand-in for Create's IBE.
package com.simibubi.create.foundation.block;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
public interface IBE<T extends BlockEntity> extends net.minecraft.world.level.block.EntityBlock {
	Class<T> getBlockEntityClass();
	BlockEntityType<? extends T> getBlockEntityType();
	default BlockEntity newBlockEntity(net.minecraft.core.BlockPos p, BlockState s) { return getBlockEntityType().create(p, s); }
	/**
	 * Casts every ticked block entity to KineticBlockEntity, so a different class fails at tick
	 * time; Create returns a ticker only for smart block entity classes.
	 */
	default <S extends BlockEntity> BlockEntityTicker<S> getTicker(net.minecraft.world.level.Level l, BlockState s, BlockEntityType<S> t) { return (w, p, st, be) -> ((com.simibubi.create.content.kinetics.base.KineticBlockEntity) be).tick(); }
}
