/*
 * Collects modifiers for each creative tab key and runs them when that tab's contents are built;
 * RegistryManagerImpl calls apply from BuildCreativeModeTabContentsEvent. Every modifier gets a
 * new Entries view over the same mutable map. Stacks added by earlier modifiers are therefore
 * visible to later ones, and each modifier starts again from the default visibility. Placement in
 * accept is worked out against the map as it stands at that moment.
 */
package uwu.serenity.critter.creative;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;

import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.MutableHashedLinkedMap;

/**
 * Keeps, per creative tab, the modifiers that add entries when that tab's contents are built.
 */
public class CreativeTabManager {
    /**
     * ArrayListMultimap keeps the insertion order for each key and allows duplicates, so a
     * modifier added twice runs twice.
     */
    private final ListMultimap<ResourceKey<CreativeModeTab>, Modifier> modifiers = ArrayListMultimap.create();

    public static CreativeTabManager create() {
        return new CreativeTabManager();
    }

    public void modifyEntries(ResourceKey<CreativeModeTab> tabKey, Modifier modifier) {
        // The tab key is not checked; modifiers for a tab that is never built never run.
        modifiers.put(tabKey, modifier);
    }

    /**
     * Runs the tab's modifiers in the order they were added, each with its own visibility.
     */
    public void apply(ResourceKey<CreativeModeTab> tabKey, boolean hasPermissions, FeatureFlagSet flags, MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries) {
        // An unknown key gives an empty list, so apply does nothing.
        for (Modifier modifier : modifiers.get(tabKey)) {
            // A new Entries for each modifier, so a visibility set by one modifier never carries
            // over to the next.
            modifier.modify(hasPermissions, flags, new Entries(entries));
        }
    }

    @FunctionalInterface
    public interface Modifier {
        void modify(boolean hasPermissions, FeatureFlagSet flags, Entries entries);
    }

    public static class Entries implements CreativeModeTab.Output {
        private final MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries;
        /**
         * The default until setTabVisibility is called.
         */
        private CreativeModeTab.TabVisibility visibility = CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS;

        private Entries(MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries) {
            this.entries = entries;
        }

        /**
         * The visibility of the stacks that accept(TabPlacement, ItemStack) adds after this call.
         */
        public void setTabVisibility(CreativeModeTab.TabVisibility visibility) {
            this.visibility = visibility;
        }

        @Override
        public void m_246267_(ItemStack stack, CreativeModeTab.TabVisibility visibility) {
            // Takes the visibility passed in and ignores the field.
            entries.put(stack, visibility);
        }

        /**
         * AFTER goes after the last matching entry, BEFORE before the first; with no match, and
         * for END, the stack goes at the end.
         */
        public void accept(TabPlacement placement, ItemStack stack) {
            // One pass over the whole map finds the first and last stacks that match. With apple,
            // yarn and zinc in the map and a predicate matching yarn, first and last are both
            // yarn; AFTER then gives apple, yarn, stack, zinc.
            ItemStack first = null, last = null;
            for (Map.Entry<ItemStack, CreativeModeTab.TabVisibility> entry : entries) {
                if (placement.predicate().test(entry.getKey())) {
                    if (first == null) first = entry.getKey();
                    last = entry.getKey();
                }
            }

            switch (placement.type()) {
                // START uses neither match, so the scan above is spent for nothing; the START and
                // END constants match nothing anyway.
                case START -> entries.putFirst(stack, visibility);
                case BEFORE -> {
                    // The matching stack already in the map is the anchor for the insertion.
                    if (first != null) entries.putBefore(first, stack, visibility);
                    else entries.put(stack, visibility);
                }
                case AFTER -> {
                    if (last != null) entries.putAfter(last, stack, visibility);
                    else entries.put(stack, visibility);
                }
                case END -> entries.put(stack, visibility);
            }
        }
    }
}
