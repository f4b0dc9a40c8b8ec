// Stand-in for Curios' ICuriosItemHandler.
package top.theillusivec4.curios.api.type.capability;
import java.util.*;
import java.util.function.*;
import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.type.inventory.*;
public interface ICuriosItemHandler {
	Map<String, ICurioStacksHandler> getCurios();
	net.minecraft.world.entity.LivingEntity getWearer();
	default Optional<ICurioStacksHandler> getStacksHandler(String id) { return Optional.ofNullable(getCurios().get(id)); }
	default List<SlotResult> findCurios(Predicate<net.minecraft.world.item.ItemStack> f) {
		List<SlotResult> r = new ArrayList<>();
		// Visibility is always true here, whereas Curios reads it from each slot's render state.
		getCurios().forEach((id, h) -> { var s = h.getStacks(); for (int i = 0; i < s.getSlots(); i++) if (!s.getStackInSlot(i).isEmpty() && f.test(s.getStackInSlot(i))) r.add(new SlotResult(new SlotContext(id, getWearer(), i, false, true), s.getStackInSlot(i))); });
		return r;
	}
}
