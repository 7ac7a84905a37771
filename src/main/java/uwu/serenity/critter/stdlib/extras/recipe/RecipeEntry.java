/*
 * Registry entry for a recipe type that also carries the entry of the serializer registered with
 * it, so callers reach both from one object.
 */
package uwu.serenity.critter.stdlib.extras.recipe;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;

import uwu.serenity.critter.api.entry.Delegate;
import uwu.serenity.critter.api.entry.RegistryEntry;
import uwu.serenity.critter.api.entry.flags.EntryFlag;

public class RecipeEntry<R extends Recipe<?>> extends RegistryEntry<RecipeType<R>> {
	private final RegistryEntry<RecipeSerializer<R>> serializer;

	public RecipeEntry(ResourceKey<? super RecipeType<R>> key, Delegate<RecipeType<R>> holder, Set<EntryFlag> flags, RegistryEntry<RecipeSerializer<R>> serializer) {
		super(key, holder, flags);
		this.serializer = serializer;
	}

	/**
	 * Calls get on the stored serializer entry each time; this class keeps no copy of the
	 * serializer itself.
	 */
	public RecipeSerializer<R> getSerializer() {
		return serializer.get();
	}

	public RegistryEntry<RecipeSerializer<R>> getSerializerEntry() {
		return serializer;
	}
}
