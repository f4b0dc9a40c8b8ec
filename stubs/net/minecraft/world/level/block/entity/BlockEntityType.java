// Stand-in for Minecraft's BlockEntityType.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.state.*;
public class BlockEntityType<T extends BlockEntity> {
	public static final BlockEntityType<ChestBlockEntity> CHEST = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, "chest", new BlockEntityType<>(ChestBlockEntity::new));
	BlockEntitySupplier<? extends T> factory;
	BlockEntityType(BlockEntitySupplier<? extends T> f) { factory = f; }
	public BlockEntityType<T> build(Object d) { return this; }
	public T create(BlockPos p, BlockState s) { return factory.create(p, s); }
	public static net.minecraft.resources.ResourceLocation getKey(BlockEntityType<?> t) { return BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(t); }
	public interface BlockEntitySupplier<T extends BlockEntity> { T create(BlockPos p, BlockState s); }
	/**
	 * The valid blocks are ignored, unlike Minecraft, which keeps them for its validity check.
	 */
	public interface Builder { static <T extends BlockEntity> BlockEntityType<T> of(BlockEntitySupplier<? extends T> f, net.minecraft.world.level.block.Block... b) { return new BlockEntityType<>(f); } }
}
