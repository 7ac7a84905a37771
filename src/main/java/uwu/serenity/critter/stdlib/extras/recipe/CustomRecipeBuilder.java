/*
 * Registers a recipe type together with the serializer for its recipes. serializer(...) opens a
 * child builder on a registrar for the serializer registry. Registering that child stores its
 * entry in serializerEntry. createEntry throws until that field is set, so the serializer must be
 * registered before this builder's entry is created. wrapDelegate then puts the serializer entry
 * into the returned RecipeEntry.
 */
package uwu.serenity.critter.stdlib.extras.recipe;

import java.util.function.Function;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;

import uwu.serenity.critter.api.AbstractBuilder;
import uwu.serenity.critter.api.AbstractRegistrar;
import uwu.serenity.critter.api.BuilderCallback;
import uwu.serenity.critter.api.entry.Delegate;
import uwu.serenity.critter.api.entry.RegistryEntry;
import uwu.serenity.critter.api.generic.Registrar;
import uwu.serenity.critter.api.generic.SimpleBuilder;

public class CustomRecipeBuilder<R extends Recipe<?>, P>
		extends AbstractBuilder<RecipeType<?>, RecipeType<R>, P, CustomRecipeBuilder<R, P>> {
	/**
	 * Null until the serializer builder returned by serializer(...) is registered.
	 */
	private RegistryEntry<RecipeSerializer<R>> serializerEntry;

	public CustomRecipeBuilder(String name, AbstractRegistrar<RecipeType<?>, ?> owner, P parent, BuilderCallback<RecipeType<?>, RecipeType<R>> callback) {
		super(name, owner, parent, callback);
	}


	@SuppressWarnings("unchecked")
	public SimpleBuilder<RecipeSerializer<?>, RecipeSerializer<R>, CustomRecipeBuilder<R, P>>  serializer(Function<RecipeType<R>, RecipeSerializer<R>> serializerFactory) {
		Registrar<RecipeSerializer<?>> serializers = owner.child(Registries.f_256764_, Registrar.class, Registrar::new);
		return new SimpleBuilder<>(name, serializers, this, (key, builder, factory, entryFactory) -> {
			// The serializer is registered through the serializer registrar's default callback;
			// keeping its result here is what lets createEntry and wrapDelegate see it.
			return this.serializerEntry = serializers.<RecipeSerializer<R>>getDefaultCallback().accept(key, builder, factory, entryFactory);
		}, () -> serializerFactory.apply(get()));
	}

	@Override
	protected RecipeEntry<R> wrapDelegate(Delegate<RecipeType<R>> holder) {
		return new RecipeEntry<>(key, holder, entryFlags, serializerEntry);
	}

	@Override
	public RecipeEntry<R> register() {
		return (RecipeEntry<R>) super.register();
	}

	@Override
	protected RecipeType<R> createEntry() {
		if (serializerEntry == null) throw new IllegalStateException("No serializer created for this recipe type");
		// The type holds only the key's location, which its toString returns.
		return new SimpleRecipeType<>(key.m_135782_());
	}

	private record SimpleRecipeType<R extends Recipe<?>>(ResourceLocation id) implements RecipeType<R> {
		@Override
		public String toString() {
			return id.toString();
		}
	}
}
