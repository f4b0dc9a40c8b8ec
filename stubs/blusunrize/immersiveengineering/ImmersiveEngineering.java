// Stand-in for Immersive Engineering's mod class.
package blusunrize.immersiveengineering;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.registries.*;
@net.neoforged.fml.common.Mod("immersiveengineering")
public class ImmersiveEngineering {
	static Supplier<BlockEntityType<BlockEntity>> T;
	public ImmersiveEngineering(IEventBus bus) {
		var b = DeferredRegister.createBlocks("immersiveengineering");
		var i = DeferredRegister.createItems("immersiveengineering");
		var r = DeferredRegister.create(net.minecraft.core.registries.Registries.BLOCK_ENTITY_TYPE, "immersiveengineering");
		for (var n : List.of("rs_engineering", "light_engineering", "heavy_engineering", "steel_scaffolding_standard")) i.registerSimpleBlockItem(n, b.register(n, () -> new Block(Block.Properties.of())));
		var c = b.register("capacitor_creative", C::new);
		i.registerSimpleBlockItem("capacitor_creative", c);
		T = r.register("capacitor_creative", () -> BlockEntityType.Builder.<BlockEntity>of(c.get()::newBlockEntity, c.get()).build(null));
		i.register("hammer", () -> new Item(new Item.Properties().stacksTo(1)) {
			// This hammer only forms multiblocks; Immersive Engineering's hammer also rotates and
			// configures blocks.
			public InteractionResult useOn(net.minecraft.world.item.context.UseOnContext u) { var l = u.getLevel(); var p = u.getClickedPos(); var f = u.getClickedFace(); return blusunrize.immersiveengineering.api.multiblocks.MultiblockHandler.getMultiblocks().stream().anyMatch(m -> m.isBlockTrigger(l.getBlockState(p), f, l) && m.createStructure(l, p, f, u.getPlayer())) ? InteractionResult.SUCCESS : InteractionResult.PASS; }
		});
		b.register(bus);
		i.register(bus);
		r.register(bus);
		bus.addListener(RegisterCapabilitiesEvent.class, e -> e.registerBlockEntity(Capabilities.ItemHandler.BLOCK, BlockEntityType.CHEST, (h, s) -> new net.neoforged.neoforge.items.ItemStackHandler(h.getContainerSize()) {
			{ for (int j = 0; j < getSlots(); j++) setStackInSlot(j, h.getItem(j)); }
			protected void onContentsChanged(int j) { h.setItem(j, getStackInSlot(j)); }
		}));
	}
	static class C extends Block implements EntityBlock {
		C() { super(Properties.of()); }
		public BlockEntity newBlockEntity(BlockPos p, BlockState s) { return new BlockEntity(T.get(), p, s) {}; }
		/**
		 * Feeds every neighbour each tick, unlike Immersive Engineering capacitors, whose sides
		 * are set with the hammer.
		 */
		public <E extends BlockEntity> BlockEntityTicker<E> getTicker(net.minecraft.world.level.Level v, BlockState s, BlockEntityType<E> t) { return v.isClientSide ? null : (l, p, q, e) -> { for (var d : Direction.values()) Optional.ofNullable(l.getCapability(Capabilities.EnergyStorage.BLOCK, p.relative(d), d.getOpposite())).ifPresent(g -> g.receiveEnergy(Integer.MAX_VALUE, false)); }; }
	}
}
