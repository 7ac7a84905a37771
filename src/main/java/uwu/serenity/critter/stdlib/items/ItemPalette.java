/*
 * Groups one item per palette value, each registered through an ItemRegistrar. The Builder makes
 * an ItemBuilder per value and passes the value and the item properties to the shared factory.
 * build() wraps the map from process() in an ItemPalette.
 */
package uwu.serenity.critter.stdlib.items;

import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import uwu.serenity.critter.api.pallette.AbstractPalette;
import uwu.serenity.critter.api.pallette.PaletteType;

public class ItemPalette<P, I extends Item> extends AbstractPalette<P, I, ItemEntry<I>> {
	protected ItemPalette(PaletteType<P> paletteType, Map<P, ItemEntry<I>> entries) {
		super(paletteType, entries);
	}

	/**
	 * Looks up the entry for p and returns the stack from its asStack.
	 */
	public ItemStack getStack(P p) {
		return getEntry(p).asStack();
	}

	public static class Builder<P, I extends Item>
			extends AbstractPalette.AbstractBuilder<P, I, ItemBuilder<I, ItemRegistrar>, ItemEntry<I>, ItemPalette<P, I>, Builder<P, I>> {
		private final ItemRegistrar owner;
		private final BiFunction<P, Item.Properties, I> factory;

		protected Builder(PaletteType<P> paletteType, String name, ItemRegistrar owner, BiFunction<P, Item.Properties, I> factory) {
			super(paletteType, name);
			this.owner = owner;
			this.factory = factory;
		}

		@Override
		public ItemBuilder<I, ItemRegistrar> createBuilder(String name, P value) {
			// The value is captured so the registrar's one-argument factory still knows which
			// palette value it builds.
			return owner.entry(name, p -> this.factory.apply(value, p));
		}

		@Override
		public ItemPalette<P, I> build() {
			return new ItemPalette<>(paletteType, process());
		}
	}
}
