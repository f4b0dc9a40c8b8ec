// Stand-in for Curios' CuriosApi.
package top.theillusivec4.curios.api;
import com.google.gson.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.world.entity.*;
import top.theillusivec4.curios.api.type.capability.*;
import top.theillusivec4.curios.api.type.inventory.*;
public final class CuriosApi {
	static final Map<LivingEntity, ICuriosItemHandler> M = new WeakHashMap<>();
	public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity e) { return Optional.ofNullable(M.computeIfAbsent(e, CuriosApi::make)); }
	/**
	 * Checks only the slot's item tag file, not Curios' other validators.
	 */
	public static boolean isStackValid(SlotContext c, net.minecraft.world.item.ItemStack s) { return read("curios/tags/item/" + c.identifier() + "\\.json").anyMatch(t -> t.getAsJsonArray("values").contains(new JsonPrimitive(net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(s.getItem()).toString()))); }
	static ICuriosItemHandler make(LivingEntity e) {
		Map<String, ICurioStacksHandler> m = new TreeMap<>();
		// Each slot type gets one stack and an empty cosmetic handler, whatever size Curios would
		// configure.
		read("[^/]+/curios/entities/[^/]+\\.json").filter(j -> j.getAsJsonArray("entities").asList().stream().anyMatch(i -> net.minecraft.resources.ResourceLocation.parse(i.getAsString()).equals(EntityType.getKey(e.getType())))).forEach(j -> j.getAsJsonArray("slots").forEach(s -> m.put(s.getAsString(), new Stacks(new Slots(1), new Slots(0)))));
		return m.isEmpty() ? null : new Inv(m, e);
	}
	static Stream<JsonObject> read(String re) {
		List<JsonObject> r = new ArrayList<>();
		try {
			for (var u : Collections.list(CuriosApi.class.getClassLoader().getResources("data"))) if (u.getProtocol().equals("file")) {
				var d = Path.of(u.toURI());
				try (var fs = Files.walk(d)) { for (var f : (Iterable<Path>) fs::iterator) if (d.relativize(f).toString().replace('\\', '/').matches(re)) r.add(JsonParser.parseString(Files.readString(f)).getAsJsonObject()); }
			}
		} catch (Exception x) { throw new RuntimeException(x); }
		return r.stream();
	}
	record Inv(Map<String, ICurioStacksHandler> getCurios, LivingEntity getWearer) implements ICuriosItemHandler {}
	record Stacks(IDynamicStackHandler getStacks, IDynamicStackHandler getCosmeticStacks) implements ICurioStacksHandler {}
	static class Slots extends net.neoforged.neoforge.items.ItemStackHandler implements IDynamicStackHandler { Slots(int n) { super(n); } }
}
