package uwu.serenity.critter.stdlib.creativeTabs;

import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import uwu.serenity.critter.api.AbstractBuilder;
import uwu.serenity.critter.api.AbstractRegistrar;
import uwu.serenity.critter.api.BuilderCallback;

@SuppressWarnings("UnusedReturnValue")
public class CreativeTabBuilder<P> extends AbstractBuilder<CreativeModeTab, CreativeModeTab, P, CreativeTabBuilder<P>> {

    /**
     * Setters below only fill this builder. The tab is built in createEntry, so for repeated
     * setters the last value wins.
     */
    private final CreativeModeTab.Builder builder = new CreativeModeTab.Builder(null, 0);

    public CreativeTabBuilder(String name, AbstractRegistrar<CreativeModeTab, ?> owner, P parent, BuilderCallback<CreativeModeTab, CreativeModeTab> callback) {
        super(name, owner, parent, callback);

        // Default title derived from this entry's key with "itemGroup". A later title call
        // replaces it.
        title(this.key.m_135782_().m_214296_("itemGroup"));
    }

    /**
     * Sets the display name of the tab.
     */
    public CreativeTabBuilder<P> title(Component title) {
        builder.m_257941_(title);
        return this;
    }

    /**
     * Sets the translation key for the tab.
     */
    public CreativeTabBuilder<P> title(String translationKey) {
        return title(Component.m_237115_(translationKey));
    }

    /**
     * Sets the icon for the tab.
     */
    public CreativeTabBuilder<P> icon(Supplier<ItemStack> supplier) {
        builder.m_257737_(supplier);
        return this;
    }

    /**
     * Adds all items provided by an ItemLike supplier to the tab.
     */
    @SafeVarargs
    public final CreativeTabBuilder<P> displayItems(Supplier<ItemLike>... items) {
        // List.of rejects null elements, so a null supplier throws NullPointerException here.
        return displayItems(List.of(items));
    }

    /**
     * Adds all items provided by an ItemLike supplier to the tab.
     */
    public CreativeTabBuilder<P> displayItems(Collection<Supplier<ItemLike>> items) {
        // Suppliers are read each time the generator runs, not now, so they may refer to entries
        // registered later. A supplier yielding null, such as a block without an item from
        // getItemList, is passed on unchecked.
        return displayItems((params, out) -> items.stream().map(Supplier::get).forEach(out::m_246326_));
    }

    /**
     * Adds all items to the tab via a custom {@link CreativeModeTab.DisplayItemsGenerator}.
     */
    public CreativeTabBuilder<P> displayItems(CreativeModeTab.DisplayItemsGenerator displayItemsGenerator) {
        builder.m_257501_(displayItemsGenerator);
        return this;
    }

    /**
     * Aligns the tab to the right side.
     */
    public CreativeTabBuilder<P> alignedRight() {
        builder.m_257826_();
        return this;
    }

    /**
     * Hides the display name.
     */
    public CreativeTabBuilder<P> hideTitle() {
        builder.m_257809_();
        return this;
    }

    /**
     * Hides the scroll bar.
     */
    public CreativeTabBuilder<P> noScrollBar() {
        builder.m_257794_();
        return this;
    }

    /**
     * Sets the background image for the tab.
     */
    public CreativeTabBuilder<P> backgroundSuffix(String suffix) {
        builder.m_257609_(suffix);
        return this;
    }

    @Override
    protected CreativeModeTab createEntry() {
        // Each call builds a new tab from the current builder state.
        return builder.m_257652_();
    }
}
