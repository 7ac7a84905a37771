package uwu.serenity.critter.stdlib.items;

import java.util.Collection;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

import uwu.serenity.critter.RegistryManager;
import uwu.serenity.critter.api.AbstractRegistrar;
import uwu.serenity.critter.api.pallette.PaletteType;

public class ItemRegistrar extends AbstractRegistrar<Item, ItemBuilder<?, ItemRegistrar>> {

	public static ItemRegistrar create(RegistryManager manager) {
		// Binds to the Registries.f_256913_ registry key.
		return new ItemRegistrar(manager, Registries.f_256913_);
	}

	public ItemRegistrar(RegistryManager manager, ResourceKey<? extends Registry<Item>> registry) {
		super(manager, registry);
	}

	@Override
	@Deprecated
	public <V extends Item> ItemBuilder<?, ItemRegistrar> entry(String name, Supplier<V> factory) {
		return entry(name, p -> factory.get());
	}

	/**
	 * Create a new item entry in this registrar.
	 *
	 * @param name the entry id
	 * @param factory a factory to create the item
	 * @return an ItemBuilder for this entry
	 * @param <V> the type of the item
	 */
	public <V extends Item> ItemBuilder<V, ItemRegistrar> entry(String name, Function<Item.Properties, V> factory) {
		// This registrar is passed as both owner and parent, and the default callback is used.
		return new ItemBuilder<>(name, this, this, getDefaultCallback(), factory);
	}

	public <V extends Item, P> ItemPalette.Builder<P, V> palette(String baseName, PaletteType<P> palette, BiFunction<P, Item.Properties, V> factory) {
		return new ItemPalette.Builder<>(palette, baseName, this, factory);
	}

	/**
	 * A collection of item suppliers that is useful for creative mode tabs.
	 *
	 * @return an unmodifiable list of item suppliers
	 */
	public Collection<Supplier<ItemLike>> getItemList() {
		// Casts every streamed entry to ItemEntry. The method references resolve the item only
		// when a supplier is called. toList returns an unmodifiable list.
		return stream().<Supplier<ItemLike>>map(e -> ((ItemEntry<?>) e)::get).toList();
	}
}
