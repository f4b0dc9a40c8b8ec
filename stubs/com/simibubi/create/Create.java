// Stand-in for Create's mod class.
package com.simibubi.create;

import com.simibubi.create.content.equipment.goggles.GogglesItem;
import com.simibubi.create.content.kinetics.motor.CreativeMotorBlock;
import com.simibubi.create.content.kinetics.motor.CreativeMotorBlockEntity;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;
import java.util.function.Supplier;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(Create.ID)
public class Create {
    public static final String ID = "create";
    private static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(ID);
    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(ID);
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, ID);
    public static final DeferredBlock<ShaftBlock> SHAFT = BLOCKS.register("shaft", () -> new ShaftBlock(Properties.of()));
    public static final DeferredBlock<CreativeMotorBlock> CREATIVE_MOTOR = BLOCKS.register("creative_motor", () -> new CreativeMotorBlock(Properties.of()));
    public static final Supplier<BlockEntityType<CreativeMotorBlockEntity>> MOTOR = BLOCK_ENTITIES.register("motor", () -> BlockEntityType.Builder
            .of((pos, state) -> new CreativeMotorBlockEntity(Create.MOTOR.get(), pos, state), CREATIVE_MOTOR.get()).build(null));

    static {
        ITEMS.registerSimpleBlockItem("shaft", SHAFT);
        ITEMS.registerSimpleBlockItem("creative_motor", CREATIVE_MOTOR);
        ITEMS.registerItem("goggles", GogglesItem::new, new Item.Properties().stacksTo(1));
        ITEMS.registerSimpleItem("precision_mechanism", new Item.Properties());
    }

    public Create(IEventBus modEventBus, ModContainer modContainer) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
    }
}
