// Stand-in for Curios' CuriosApi.
package top.theillusivec4.curios.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public final class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();
    private static List<JsonObject> entities;

    private CuriosApi() {}

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        return Optional.ofNullable(INVENTORIES.computeIfAbsent(entity, CuriosApi::create));
    }

    public static boolean isStackValid(SlotContext slotContext, ItemStack stack) {
        String item = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
        for (JsonObject tag : read("curios/tags/item/" + slotContext.identifier() + "\\.json"))
            for (JsonElement value : tag.getAsJsonArray("values"))
                if (value.getAsString().equals(item)) return true;
        return false;
    }

    private static ICuriosItemHandler create(LivingEntity entity) {
        if (entities == null) entities = read("[^/]+/curios/entities/[^/]+\\.json");
        String type = EntityType.getKey(entity.getType()).toString();
        Map<String, ICurioStacksHandler> curios = new TreeMap<>();
        for (JsonObject json : entities)
            for (JsonElement id : json.getAsJsonArray("entities"))
                if (ResourceLocation.parse(id.getAsString()).toString().equals(type))
                    for (JsonElement slot : json.getAsJsonArray("slots")) {
                        IDynamicStackHandler stacks = stacks(1), cosmetic = stacks(0);
                        curios.put(slot.getAsString(), new ICurioStacksHandler() {
                            public IDynamicStackHandler getStacks() { return stacks; }
                            public IDynamicStackHandler getCosmeticStacks() { return cosmetic; }
                        });
                    }
        return curios.isEmpty() ? null : new ICuriosItemHandler() {
            public Map<String, ICurioStacksHandler> getCurios() { return curios; }
            public LivingEntity getWearer() { return entity; }
        };
    }

    private static IDynamicStackHandler stacks(int size) {
        ItemStack[] items = new ItemStack[size];
        Arrays.fill(items, ItemStack.EMPTY);
        return new IDynamicStackHandler() {
            public int getSlots() { return items.length; }
            public ItemStack getStackInSlot(int slot) { return items[slot]; }
            public void setStackInSlot(int slot, ItemStack stack) { items[slot] = stack; }
        };
    }

    private static List<JsonObject> read(String pattern) {
        List<JsonObject> found = new ArrayList<>();
        try {
            for (URL url : Collections.list(CuriosApi.class.getClassLoader().getResources("data"))) {
                if (!"file".equals(url.getProtocol())) continue;
                Path root = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(f -> root.relativize(f).toString().replace('\\', '/').matches(pattern)).toList())
                        found.add(JsonParser.parseString(Files.readString(file)).getAsJsonObject());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return found;
    }
}
