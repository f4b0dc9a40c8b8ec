// Stand-in for Immersive Engineering's MultiblockRegistration.
package blusunrize.immersiveengineering.api.multiblocks.blocks;

import blusunrize.immersiveengineering.api.multiblocks.TemplateMultiblock;
import blusunrize.immersiveengineering.api.multiblocks.blocks.component.IMultiblockComponent;
import blusunrize.immersiveengineering.api.multiblocks.blocks.logic.*;
import blusunrize.immersiveengineering.api.multiblocks.blocks.registry.*;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.registries.DeferredRegister;

public record MultiblockRegistration<State extends IMultiblockState>(
        IMultiblockLogic<State> logic, Supplier<TemplateMultiblock> structure,
        Supplier<BlockEntityType<MultiblockBlockEntityMaster<State>>> masterBE,
        Supplier<BlockEntityType<MultiblockBlockEntityDummy<State>>> dummyBE,
        Supplier<MultiblockPartBlock<State>> block) {
    public static <S extends IMultiblockState> Builder<S> builder(IMultiblockLogic<S> logic, ResourceLocation name) {
        return new Builder<>(logic, name.getPath());
    }
    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        logic.registerCapabilities(new IMultiblockComponent.CapabilityRegistrar<>() {
            @Override public <T> void registerEverywhere(BlockCapability<T, ?> capability, Function<State, T> getter) {
                register(event, capability, getter);
            }
        });
    }
    private <T, C> void register(RegisterCapabilitiesEvent event, BlockCapability<T, C> capability, Function<State, T> getter) {
        event.registerBlockEntity(capability, masterBE.get(), (be, side) -> getter.apply(be.getHelper().getState()));
        event.registerBlockEntity(capability, dummyBE.get(), (be, side) -> {
            State state = be.getHelper().getState();
            return state == null ? null : getter.apply(state);
        });
    }
    public static class Builder<S extends IMultiblockState> {
        private final IMultiblockLogic<S> logic;
        private final String name;
        private Supplier<TemplateMultiblock> structure;
        private DeferredRegister<BlockEntityType<?>> blockEntities;
        private DeferredRegister.Blocks blocks;
        private DeferredRegister.Items items;
        private BlockBehaviour.Properties properties;
        Builder(IMultiblockLogic<S> logic, String name) { this.logic = logic; this.name = name; }
        public Builder<S> structure(Supplier<TemplateMultiblock> structure) { this.structure = structure; return this; }
        public Builder<S> defaultBEs(DeferredRegister<BlockEntityType<?>> register) { this.blockEntities = register; return this; }
        public Builder<S> defaultBlock(DeferredRegister.Blocks blocks, DeferredRegister.Items items, BlockBehaviour.Properties properties) {
            this.blocks = blocks;
            this.items = items;
            this.properties = properties;
            return this;
        }
        @SuppressWarnings("unchecked") public MultiblockRegistration<S> build(Consumer<Consumer<IEventBus>> registerToModBus) {
            MultiblockRegistration<S>[] self = new MultiblockRegistration[1];
            Supplier<MultiblockPartBlock<S>> block = blocks.register(name, () -> new MultiblockPartBlock<>(properties, self[0]));
            items.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
            Supplier<BlockEntityType<MultiblockBlockEntityMaster<S>>> master = blockEntities.register(name + "_master", () -> BlockEntityType.Builder
                    .<MultiblockBlockEntityMaster<S>>of((pos, state) -> new MultiblockBlockEntityMaster<>(self[0], pos, state), block.get()).build(null));
            Supplier<BlockEntityType<MultiblockBlockEntityDummy<S>>> dummy = blockEntities.register(name + "_dummy", () -> BlockEntityType.Builder
                    .<MultiblockBlockEntityDummy<S>>of((pos, state) -> new MultiblockBlockEntityDummy<>(self[0].dummyBE().get(), pos, state), block.get()).build(null));
            self[0] = new MultiblockRegistration<>(logic, structure, master, dummy, block);
            registerToModBus.accept(bus -> bus.addListener(RegisterCapabilitiesEvent.class, self[0]::registerCapabilities));
            return self[0];
        }
    }
}
