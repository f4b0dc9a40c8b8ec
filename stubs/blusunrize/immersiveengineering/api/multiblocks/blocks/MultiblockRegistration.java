// Stand-in for Immersive Engineering's MultiblockRegistration.
package blusunrize.immersiveengineering.api.multiblocks.blocks;
import blusunrize.immersiveengineering.api.multiblocks.*;
import blusunrize.immersiveengineering.api.multiblocks.blocks.logic.*;
import blusunrize.immersiveengineering.api.multiblocks.blocks.registry.*;
import java.util.function.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.registries.*;
public record MultiblockRegistration<S extends IMultiblockState>(IMultiblockLogic<S> logic, Supplier<TemplateMultiblock> structure, Supplier<BlockEntityType<MultiblockBlockEntityMaster<S>>> masterBE, Supplier<BlockEntityType<MultiblockBlockEntityDummy<S>>> dummyBE, Supplier<MultiblockPartBlock<S>> block) {
	public static <S extends IMultiblockState> Builder<S> builder(IMultiblockLogic<S> l, net.minecraft.resources.ResourceLocation n) { return new Builder<>(l, n.getPath()); }
	public static class Builder<S extends IMultiblockState> {
		final IMultiblockLogic<S> l;
		final String n;
		Supplier<TemplateMultiblock> t;
		Supplier<BlockEntityType<MultiblockBlockEntityMaster<S>>> be;
		Supplier<BlockEntityType<MultiblockBlockEntityDummy<S>>> du;
		Supplier<MultiblockPartBlock<S>> b;
		MultiblockRegistration<S> r;
		Builder(IMultiblockLogic<S> l, String n) { this.l = l; this.n = n; }
		public Builder<S> structure(Supplier<TemplateMultiblock> s) { t = s; return this; }
		public Builder<S> defaultBEs(DeferredRegister<BlockEntityType<?>> d) { be = d.register(n + "_master", () -> BlockEntityType.Builder.<MultiblockBlockEntityMaster<S>>of((p, s) -> new MultiblockBlockEntityMaster<>(r, p, s), b.get()).build(null)); du = d.register(n + "_dummy", () -> BlockEntityType.Builder.<MultiblockBlockEntityDummy<S>>of((p, s) -> new MultiblockBlockEntityDummy<>(r, p, s), b.get()).build(null)); return this; }
		public Builder<S> defaultBlock(DeferredRegister.Blocks d, DeferredRegister.Items i, net.minecraft.world.level.block.state.BlockBehaviour.Properties p) { i.registerSimpleBlockItem(n, b = d.register(n, () -> new MultiblockPartBlock<>(p, r))); return this; }
		public MultiblockRegistration<S> build(Consumer<Consumer<IEventBus>> c) {
			c.accept(bus -> bus.addListener(RegisterCapabilitiesEvent.class, e -> l.registerCapabilities(new blusunrize.immersiveengineering.api.multiblocks.blocks.component.IMultiblockComponent.CapabilityRegistrar<>() {
				public <T> void registerEverywhere(BlockCapability<T, ?> k, Function<S, T> f) { for (var y : java.util.List.<BlockEntityType<? extends IMultiblockBE<S>>>of(be.get(), du.get())) e.registerBlockEntity((BlockCapability<T, Object>) k, y, (m, s) -> f.apply(m.getHelper().getState())); }
			})));
			return r = new MultiblockRegistration<>(l, t, be, du, b);
		}
	}
}
