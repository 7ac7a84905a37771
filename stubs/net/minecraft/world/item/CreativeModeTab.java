// Stand-in for Minecraft 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;

/** A creative tab: its settings, and the contents that the loader builds. */
public class CreativeModeTab {
    public final Component displayName;
    public final Supplier<ItemStack> iconGenerator;
    public final DisplayItemsGenerator displayItemsGenerator;
    public final boolean alignedRight;
    public final boolean showTitle;
    public final boolean canScroll;
    public final String backgroundSuffix;
    /** The stacks shown in this tab and those it gives the search tab, once the contents are built. */
    public List<ItemStack> displayItems = List.of();
    public List<ItemStack> displayItemsSearchTab = List.of();

    private CreativeModeTab(Builder builder) {
        this.displayName = builder.displayName;
        this.iconGenerator = builder.iconGenerator;
        this.displayItemsGenerator = builder.displayItemsGenerator;
        this.alignedRight = builder.alignedRight;
        this.showTitle = builder.showTitle;
        this.canScroll = builder.canScroll;
        this.backgroundSuffix = builder.backgroundSuffix;
    }

    public enum Row {
        TOP,
        BOTTOM
    }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS,
        PARENT_TAB_ONLY,
        SEARCH_TAB_ONLY
    }

    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions) {
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    @FunctionalInterface
    public interface Output {
        /** accept(stack, visibility) */
        void m_246267_(ItemStack stack, TabVisibility visibility);

        /** accept(stack) */
        default void m_246342_(ItemStack stack) {
            m_246267_(stack, TabVisibility.PARENT_AND_SEARCH_TABS);
        }

        /** accept(item) */
        default void m_246326_(ItemLike item) {
            m_246342_(new ItemStack(item));
        }
    }

    public static class Builder {
        private Component displayName;
        /**
         * This is null until set, unlike Minecraft, whose builder starts with an empty-stack icon.
         */
        private Supplier<ItemStack> iconGenerator;
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {};
        private boolean alignedRight = false;
        private boolean showTitle = true;
        private boolean canScroll = true;
        private String backgroundSuffix = "items.png";

        /**
         * The row and column are ignored here, unlike Minecraft, which keeps them as the tab's
         * position.
         */
        public Builder(Row row, int column) {
        }

        /** title */
        public Builder m_257941_(Component displayName) {
            this.displayName = displayName;
            return this;
        }

        /** icon */
        public Builder m_257737_(Supplier<ItemStack> iconGenerator) {
            this.iconGenerator = iconGenerator;
            return this;
        }

        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator displayItemsGenerator) {
            this.displayItemsGenerator = displayItemsGenerator;
            return this;
        }

        /** alignedRight */
        public Builder m_257826_() {
            this.alignedRight = true;
            return this;
        }

        /** hideTitle */
        public Builder m_257809_() {
            this.showTitle = false;
            return this;
        }

        /** noScrollBar */
        public Builder m_257794_() {
            this.canScroll = false;
            return this;
        }

        /** backgroundSuffix */
        public Builder m_257609_(String backgroundSuffix) {
            this.backgroundSuffix = backgroundSuffix;
            return this;
        }

        /** build */
        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }
}
