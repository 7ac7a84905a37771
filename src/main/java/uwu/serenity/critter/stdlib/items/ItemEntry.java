package uwu.serenity.critter.stdlib.items;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.NotNull;

import uwu.serenity.critter.api.entry.Delegate;
import uwu.serenity.critter.api.entry.RegistryEntry;
import uwu.serenity.critter.api.entry.flags.EntryFlag;

/**
 * An object representing an {@link Item} that has been registered into Minecraft. Usually this
 * object is created when calling {@link ItemBuilder#register()}.
 *
 * @param <I> the static type of the item in this entry
 */
public class ItemEntry<I extends Item> extends RegistryEntry<I> implements ItemLike {
	/**
	 * An entry for a registered item that can also be passed wherever an ItemLike is expected.
	 */
	public ItemEntry(ResourceKey<? super I> key, Delegate<I> holder, Set<EntryFlag> flags) {
		super(key, holder, flags);
	}

	public ItemStack asStack() {
		// Goes through get(), so the delegate must already hold the item.
		return get().m_7968_();
	}

	@Override
	public @NotNull I m_5456_() {
		return get();
	}
}
