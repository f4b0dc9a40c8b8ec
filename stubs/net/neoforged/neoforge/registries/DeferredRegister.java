// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.neoforged.bus.api.*;
public class DeferredRegister<T> {
	final ResourceKey<? extends Registry<T>> key;
	final String ns;
	final List<Consumer<RegisterEvent>> es = new ArrayList<>();
	DeferredRegister(ResourceKey<? extends Registry<T>> k, String n) { key = k; ns = n; }
	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> k, String n) { return new DeferredRegister<>(k, n); }
	public static Blocks createBlocks(String n) { return new Blocks(n); }
	public static Items createItems(String n) { return new Items(n); }
	<H extends DeferredHolder<T, ?>> H add(String n, Function<ResourceKey<T>, H> f, Supplier<? extends T> s) { var h = f.apply(ResourceKey.create(key, ResourceLocation.fromNamespaceAndPath(ns, n))); es.add(e -> e.register(key, h.getId(), s::get)); return h; }
	/**
	 * No duplicate-name check; NeoForge throws when a name is registered twice or when registering
	 * after the registry event.
	 */
	public <I extends T> DeferredHolder<T, I> register(String n, Supplier<? extends I> s) { return add(n, DeferredHolder::new, s); }
	public void register(IEventBus b) { b.addListener(RegisterEvent.class, e -> es.forEach(c -> c.accept(e))); }
	public static class Blocks extends DeferredRegister<Block> {
		Blocks(String n) { super(Registries.BLOCK, n); }
		public <B extends Block> DeferredBlock<B> register(String n, Supplier<? extends B> s) { return add(n, DeferredBlock::new, s); }
	}
	public static class Items extends DeferredRegister<Item> {
		Items(String n) { super(Registries.ITEM, n); }
		public <I extends Item> DeferredItem<I> register(String n, Supplier<? extends I> s) { return add(n, DeferredItem::new, s); }
		public <I extends Item> DeferredItem<I> registerItem(String n, Function<Item.Properties, ? extends I> f, Item.Properties p) { return register(n, () -> f.apply(p)); }
		public DeferredItem<Item> registerSimpleItem(String n, Item.Properties p) { return registerItem(n, Item::new, p); }
		public DeferredItem<BlockItem> registerSimpleBlockItem(String n, Supplier<? extends Block> b) { return register(n, () -> new BlockItem(b.get(), new Item.Properties())); }
	}
}
