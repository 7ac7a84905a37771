/*
 * Holds a registered block together with its optional block item, so the block can be passed
 * wherever an ItemLike is expected. When no item was registered, `asItem`, `asStack` and the
 * ItemLike method all return null instead of failing.
 */
package uwu.serenity.critter.stdlib.blocks;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

import uwu.serenity.critter.api.entry.Delegate;
import uwu.serenity.critter.api.entry.RegistryEntry;
import uwu.serenity.critter.api.entry.flags.EntryFlag;
import uwu.serenity.critter.stdlib.items.ItemEntry;

public class BlockEntry<B extends Block> extends RegistryEntry<B> implements ItemLike {

    @Nullable
    private final ItemEntry<? extends BlockItem> item;

    public BlockEntry(ResourceKey<? super B> key, Delegate<B> holder, Set<EntryFlag> flags, @Nullable ItemEntry<? extends BlockItem> item) {
        super(key, holder, flags);
        this.item = item;
    }

    public BlockState getDefaultState() {
        return this.get().m_49966_();
    }

    public BlockItem asItem() {
        // Resolves the item through its entry on each call; returns null for a block without an
        // item.
        return this.item != null ? this.item.get() : null;
    }

    public ItemStack asStack() {
        return this.item != null ? item.asStack() : null;
    }

    public ItemEntry<? extends BlockItem> getItemEntry() {
        return item;
    }

    @Override
    public Item m_5456_() {
        return asItem();
    }
}
