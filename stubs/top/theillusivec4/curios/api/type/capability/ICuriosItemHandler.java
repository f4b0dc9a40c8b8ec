// Stand-in for Curios' ICuriosItemHandler.
package top.theillusivec4.curios.api.type.capability;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public interface ICuriosItemHandler {
    Map<String, ICurioStacksHandler> getCurios();
    LivingEntity getWearer();
    default Optional<ICurioStacksHandler> getStacksHandler(String identifier) { return Optional.ofNullable(getCurios().get(identifier)); }
    default List<SlotResult> findCurios(Predicate<ItemStack> filter) {
        List<SlotResult> found = new ArrayList<>();
        getCurios().forEach((id, handler) -> {
            for (boolean cosmetic : new boolean[] {false, true}) {
                IDynamicStackHandler items = cosmetic ? handler.getCosmeticStacks() : handler.getStacks();
                for (int i = 0; i < items.getSlots(); i++)
                    if (!items.getStackInSlot(i).isEmpty() && filter.test(items.getStackInSlot(i)))
                        found.add(new SlotResult(new SlotContext(id, getWearer(), i, cosmetic, true), items.getStackInSlot(i)));
            }
        });
        return found;
    }
}
