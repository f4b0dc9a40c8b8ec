// Stand-in for Curios' mod class.
package top.theillusivec4.curios;

import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

@Mod(Curios.MODID)
public class Curios {
    public static final String MODID = "curios";

    public Curios(IEventBus modEventBus, ModContainer modContainer) { NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, Curios::dropCurios); }

    private static void dropCurios(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        CuriosApi.getCuriosInventory(player).ifPresent(inventory -> inventory.getCurios().values().forEach(handler -> {
            for (IDynamicStackHandler items : List.of(handler.getStacks(), handler.getCosmeticStacks()))
                for (int i = 0; i < items.getSlots(); i++) {
                    if (!items.getStackInSlot(i).isEmpty()) player.drop(items.getStackInSlot(i), true, false);
                    items.setStackInSlot(i, ItemStack.EMPTY);
                }
        }));
    }
}
