// Stand-in for Create's mod class.
package com.simibubi.create;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;
import com.simibubi.create.content.kinetics.base.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.registries.*;
@net.neoforged.fml.common.Mod("create")
public class Create {
	static final DeferredRegister.Blocks B = DeferredRegister.createBlocks("create");
	public static final DeferredBlock<Block> SHAFT = B.register("shaft", () -> new Block(Properties.of()) { protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(AXIS); } });
	static Supplier<BlockEntityType<E>> T;
	public Create(IEventBus bus) {
		var i = DeferredRegister.createItems("create");
		var e = DeferredRegister.create(net.minecraft.core.registries.Registries.BLOCK_ENTITY_TYPE, "create");
		var m = B.register("creative_motor", M::new);
		T = e.register("motor", () -> BlockEntityType.Builder.of(E::new, m.get()).build(null));
		i.registerSimpleBlockItem("shaft", SHAFT);
		i.registerSimpleBlockItem("creative_motor", m);
		i.registerItem("goggles", com.simibubi.create.content.equipment.goggles.GogglesItem::new, new Item.Properties().stacksTo(1));
		i.registerSimpleItem("precision_mechanism", new Item.Properties());
		B.register(bus);
		i.register(bus);
		e.register(bus);
	}
	static class M extends Block implements com.simibubi.create.foundation.block.IBE<E> {
		M() { super(Properties.of()); registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH)); }
		protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(FACING); }
		public BlockState getStateForPlacement(net.minecraft.world.item.context.BlockPlaceContext c) { return defaultBlockState().setValue(FACING, c.getClickedFace().getOpposite()); }
		public Class<E> getBlockEntityClass() { return E.class; }
		public BlockEntityType<E> getBlockEntityType() { return T.get(); }
	}
	static class E extends KineticBlockEntity {
		/**
		 * The motor here always runs at 64 with no way to change it, unlike Create's creative
		 * motor, whose speed the player adjusts.
		 */
		E(BlockPos p, BlockState s) { super(T.get(), p, s); speed = 64; }
		public void tick() {
			var f = getBlockState().getValue(FACING);
			var p = worldPosition.relative(f);
			var s = level.getBlockState(p);
			// Drives only the one block directly in front, and only a HorizontalKineticBlock with
			// a shaft facing back, whereas Create spreads speed through the whole connected
			// network.
			if (!level.isClientSide() && s.getBlock() instanceof HorizontalKineticBlock k && k.hasShaftTowards(level, p, s, f.getOpposite()) && level.getBlockEntity(p) instanceof KineticBlockEntity d && d.getSpeed() != speed) { d.setSource(worldPosition); d.setSpeed(speed); d.sendData(); }
		}
	}
}
