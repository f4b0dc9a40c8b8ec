// Stand-in for Immersive Engineering's mod class.
package blusunrize.immersiveengineering;

import blusunrize.immersiveengineering.common.blocks.metal.CapacitorCreativeBlock;
import blusunrize.immersiveengineering.common.items.HammerItem;
import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.Container;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.registries.*;

@Mod(ImmersiveEngineering.MODID)
public class ImmersiveEngineering {
    public static final String MODID = "immersiveengineering";
    private static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MODID);
    public ImmersiveEngineering(IEventBus modBus, ModContainer container) {
        for (String name : List.of("rs_engineering", "light_engineering", "heavy_engineering", "steel_scaffolding_standard"))
            ITEMS.registerSimpleBlockItem(name, BLOCKS.register(name, () -> new Block(BlockBehaviour.Properties.of())));
        DeferredBlock<CapacitorCreativeBlock> capacitor = BLOCKS.register("capacitor_creative",
                () -> new CapacitorCreativeBlock(BlockBehaviour.Properties.of()));
        ITEMS.registerSimpleBlockItem("capacitor_creative", capacitor);
        CapacitorCreativeBlock.TYPE = BLOCK_ENTITIES.register("capacitor_creative",
                () -> BlockEntityType.Builder.of(CapacitorCreativeBlock.Entity::new, capacitor.get()).build(null));
        ITEMS.register("hammer", () -> new HammerItem(new Item.Properties().stacksTo(1)));
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        BLOCK_ENTITIES.register(modBus);
        modBus.addListener(RegisterCapabilitiesEvent.class, event ->
                event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, BlockEntityType.CHEST, (chest, side) -> items(chest)));
    }
    private static IItemHandler items(Container c) {
        return new IItemHandler() {
            public int getSlots() { return c.getContainerSize(); }
            public ItemStack getStackInSlot(int slot) { return c.getItem(slot); }
            public int getSlotLimit(int slot) { return c.getMaxStackSize(); }
            public boolean isItemValid(int slot, ItemStack stack) { return c.canPlaceItem(slot, stack); }
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
                ItemStack held = c.getItem(slot);
                int move = stack.isEmpty() || !c.canPlaceItem(slot, stack) || !held.isEmpty() && !ItemStack.isSameItemSameComponents(held, stack)
                        ? 0 : Math.min(stack.getCount(), c.getMaxStackSize(stack) - held.getCount());
                if (move <= 0) return stack;
                if (!simulate) {
                    c.setItem(slot, stack.copyWithCount(held.getCount() + move));
                    c.setChanged();
                }
                return stack.copyWithCount(stack.getCount() - move);
            }
            public ItemStack extractItem(int slot, int amount, boolean simulate) {
                int n = Math.min(amount, c.getItem(slot).getCount());
                return n <= 0 ? ItemStack.EMPTY : simulate ? c.getItem(slot).copyWithCount(n) : c.removeItem(slot, n);
            }
        };
    }
}
