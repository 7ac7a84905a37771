package uwu.serenity.critter.stdlib.items;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import uwu.serenity.critter.api.AbstractBuilder;
import uwu.serenity.critter.api.AbstractRegistrar;
import uwu.serenity.critter.api.BuilderCallback;
import uwu.serenity.critter.api.entry.Delegate;
import uwu.serenity.critter.api.entry.RegistryEntry;
import uwu.serenity.critter.creative.TabPlacement;
import uwu.serenity.critter.platform.ClientPlatformUtils;
import uwu.serenity.critter.platform.PlatformUtils;
import uwu.serenity.critter.utils.environment.Environment;

/**
 * A builder for item entries. Use {@link ItemRegistrar#entry(String, Function)} to begin building an item.
 *
 * @param <I> the type of item being built.
 * @param <P> the type of the parent builder.
 */
public class ItemBuilder<I extends Item, P>
		extends AbstractBuilder<Item, I, P, ItemBuilder<I, P>> {

	private final Function<Item.Properties, I> factory;
	/**
	 * Null until properties() is first called. Later calls compose in call order.
	 */
	private Consumer<Item.Properties> properties;

	public ItemBuilder(String name, AbstractRegistrar<Item, ?> owner, P parent, BuilderCallback<Item, I> callback, Function<Item.Properties, I> factory) {
		super(name, owner, parent, callback);
		this.factory = factory;
	}

	/**
	 * Sets properties for this item. Multiple calls to this method will chain the parameters.
	 *
	 * @param properties a consumer modifying the {@link Item.Properties}
	 * @return this builder
	 */
	public ItemBuilder<I, P> properties(Consumer<Item.Properties> properties) {
		if (this.properties == null) {
			this.properties = properties;
		} else {
			// With calls a then b, a runs first, so b can overwrite what a set.
			this.properties = this.properties.andThen(properties);
		}
		return this;
	}

	/**
	 * Adds an {@link ItemColor} to this item, used on the client to render this items texture with tinting.
	 *
	 * @param colors the item color provider
	 * @return this builder
	 */
	public ItemBuilder<I, P> colors(Supplier<ColorProvider> colors) {
		// Checked when colors() is called. Off the client nothing is queued and the supplier is
		// never invoked; on the client it is only read inside the setup hook.
		if (PlatformUtils.getEnvironment() == Environment.CLIENT)
			onSetup(item -> ClientPlatformUtils.registerColorProvider(item, colors.get()::getColor));
		return this;
	}

	/**
	 * Sets the tab that this entry will be added to.
	 *
	 * @param tabKey the tab
	 * @param visibility the visibility
	 * @return this builder
	 */
	public ItemBuilder<I, P> creativeTab(ResourceKey<CreativeModeTab> tabKey, TabPlacement placement, CreativeModeTab.TabVisibility visibility) {
		// The manager is read now, but the tab change is only queued once the item registers. Each
		// call adds the item's m_7968_ stack at the given placement.
		var manager = owner.getManager().getCreativeTabs();
		onRegister(item -> manager.modifyEntries(tabKey, (p, f, consumer) -> {
			consumer.setTabVisibility(visibility);
			consumer.accept(placement, item.m_7968_());
		}));
		return this;
	}

	/**
	 * Sets the tab that this entry will be added to.
	 *
	 * @param tabKey the tab
	 * @param placement the place in the tab
	 * @return this builder
	 */
	public ItemBuilder<I, P> creativeTab(ResourceKey<CreativeModeTab> tabKey, TabPlacement placement) {
		var manager = owner.getManager().getCreativeTabs();
		onRegister(item -> manager.modifyEntries(tabKey, (p, f, consumer) -> {
			consumer.accept(placement, item.m_7968_());
		}));
		return this;
	}

	/**
	 * Sets the tab that this entry will be added to.
	 *
	 * @param tabKey the tab
	 * @return this builder
	 */
	public ItemBuilder<I, P> creativeTab(ResourceKey<CreativeModeTab> tabKey) {
		// ResourceKey overloads without a placement default to END.
		return creativeTab(tabKey, TabPlacement.END);
	}

	/**
	 * Sets the tab that this entry will be added to.
	 *
	 * @param tab the tabs
	 * @param visibility the visibility
	 * @return this builder
	 */
	@SuppressWarnings("unchecked")
	public ItemBuilder<I, P> creativeTab(RegistryEntry<CreativeModeTab> tab, TabPlacement placement, CreativeModeTab.TabVisibility visibility) {
		// Unchecked cast: the entry's key must be a creative tab key.
		return creativeTab((ResourceKey<CreativeModeTab>) tab.getKey(), placement, visibility);
	}

	/**
	 * Sets the tab that this entry will be added to.
	 *
	 * @param tabs the tabs
	 * @return this builder
	 */
	@SuppressWarnings("unchecked")
	public ItemBuilder<I, P> creativeTab(RegistryEntry<CreativeModeTab> tabs, TabPlacement placement) {
		return creativeTab((ResourceKey<CreativeModeTab>) tabs.getKey(), placement);
	}

	/**
	 * Sets the tab that this entry will be added to.
	 *
	 * @param tabs the tabs
	 * @return this builder
	 */
	public ItemBuilder<I, P> creativeTab(RegistryEntry<CreativeModeTab> tabs) {
		// RegistryEntry overloads without a placement default to START.
		return creativeTab(tabs, TabPlacement.START);
	}

	/**
	 * Sets the tabs that this entry will be added to.
	 *
	 * @param tabKeys the tabs
	 * @return this builder
	 */
	@SafeVarargs
	public final ItemBuilder<I, P> creativeTabs(ResourceKey<CreativeModeTab>... tabKeys) {
		var manager = owner.getManager().getCreativeTabs();
		onRegister(item -> {
			// The varargs array is read when the item registers, not when this is called. An empty
			// array adds the item to no tab.
			for (var key : tabKeys) {
				manager.modifyEntries(key, (p, f, consumer) -> {
					// Added with m_246342_, with no placement or visibility.
					consumer.m_246342_(item.m_7968_());
				});
			}
		});
		return this;
	}

	/**
	 * Sets the tabs that this entry will be added to.
	 *
	 * @param tabs the tabs
	 * @return this builder
	 */
	@SafeVarargs
	@SuppressWarnings("unchecked")
	public final ItemBuilder<I, P> creativeTabs(RegistryEntry<CreativeModeTab>... tabs) {
		var manager = owner.getManager().getCreativeTabs();
		onRegister(item -> {
			for (var tab : tabs) {
				manager.modifyEntries((ResourceKey<CreativeModeTab>) tab.getKey(), (p, f, consumer) -> {
					consumer.m_246342_(item.m_7968_());
				});
			}
		});
		return this;
	}

	@Override
	protected I createEntry() {
		// A fresh Properties object is made for each item. With no properties() calls the factory
		// gets the defaults.
		Item.Properties props = new Item.Properties();
		if (properties != null) properties.accept(props);
		return factory.apply(props);
	}

	@Override
	protected ItemEntry<I> wrapDelegate(Delegate<I> holder) {
		return new ItemEntry<>(key, holder, entryFlags);
	}

	@Override
	public ItemEntry<I> register() {
		return (ItemEntry<I>) super.register();
	}

	/**
	 * A color provider interface for items.
	 */
	public interface ColorProvider {
		int getColor(ItemStack stack, int tintIndex);
	}
}
