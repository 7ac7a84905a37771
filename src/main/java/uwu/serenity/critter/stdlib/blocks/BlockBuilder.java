/*
 * Builds one block from accumulated settings: when the entry is created, `createEntry` takes a
 * fresh Properties from `initialProps`, runs every queued property consumer on it in call order,
 * and hands it to `factory`. Render type and color hooks are queued through `onRegister` and
 * `onSetup` only when the environment is CLIENT. `item` opens a nested ItemBuilder on the owner's
 * child ItemRegistrar whose callback, `onRegisterItem`, stores the resulting ItemEntry.
 * `wrapDelegate` reads that stored entry, so the item must be registered before the block entry is
 * wrapped for the BlockEntry to carry it.
 */
package uwu.serenity.critter.stdlib.blocks;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

import uwu.serenity.critter.api.AbstractBuilder;
import uwu.serenity.critter.api.AbstractRegistrar;
import uwu.serenity.critter.api.BuilderCallback;
import uwu.serenity.critter.api.entry.Delegate;
import uwu.serenity.critter.api.entry.RegistryEntry;
import uwu.serenity.critter.platform.ClientPlatformUtils;
import uwu.serenity.critter.platform.PlatformUtils;
import uwu.serenity.critter.stdlib.items.ItemBuilder;
import uwu.serenity.critter.stdlib.items.ItemEntry;
import uwu.serenity.critter.stdlib.items.ItemRegistrar;
import uwu.serenity.critter.utils.SafeSupplier;
import uwu.serenity.critter.utils.environment.Environment;

public class BlockBuilder<B extends Block, P> extends AbstractBuilder<Block, B, P, BlockBuilder<B, P>> {

    protected final Function<BlockBehaviour.Properties, B> factory;
    /**
     * Replaced wholesale by `initialProperties` or `copyProperties`, so the last of those calls
     * wins.
     */
    protected Supplier<BlockBehaviour.Properties> initialProps = BlockBehaviour.Properties::m_284310_;
    /**
     * Stays null until the first `properties` call; `createEntry` skips it in that case.
     */
    protected Consumer<BlockBehaviour.Properties> properties;

    /**
     * Written only by `onRegisterItem`; stays null when no block item is registered.
     */
    protected ItemEntry<? extends BlockItem> itemEntry;

    public BlockBuilder(String name, AbstractRegistrar<Block, ?> owner, P parent, BuilderCallback<Block, B> callback, Function<BlockBehaviour.Properties, B> factory) {
        super(name, owner, parent, callback);
        this.factory = factory;
    }

    public BlockBuilder<B, P> initialProperties(Supplier<BlockBehaviour.Properties> properties) {
        this.initialProps = properties;
        return this;
    }

    public BlockBuilder<B, P> copyProperties(Supplier<Block> block) {
        // The block supplier is only called inside the lambda, that is when `createEntry` runs, so
        // it may point at a block that does not exist yet when this method is called.
        return initialProperties(() -> BlockBehaviour.Properties.m_60926_(block.get()));
    }

    public BlockBuilder<B, P> properties(Consumer<BlockBehaviour.Properties> props) {
        // Consumers are chained rather than replaced: `properties(a)` then `properties(b)` yields
        // `a.andThen(b)`, so `b` sees the changes made by `a`.
        if (this.properties == null) this.properties = props;
        else this.properties = properties.andThen(props);
        return this;
    }

    public BlockBuilder<B, P> renderType(SafeSupplier<RenderType> renderType) {
        // Outside the client environment nothing is queued, and the render type supplier is never
        // evaluated.
        if (PlatformUtils.getEnvironment() == Environment.CLIENT) {
            onRegister(block -> ClientPlatformUtils.registerRenderType(block, renderType.get()));
        }

        return this;
    }

    public BlockBuilder<B, P> colors(Supplier<ColorProvider> blockColor) {
        if (PlatformUtils.getEnvironment() == Environment.CLIENT) {
            // The color provider is fetched once at setup, and its `getColor` method is registered
            // as the color callback.
            onSetup(block -> ClientPlatformUtils.registerColorProvider(block, blockColor.get()::getColor));
        }

        return this;
    }

    public <I extends BlockItem> ItemBuilder<I, BlockBuilder<B, P>> item(String name, BiFunction<B, Item.Properties, I> blockItemFactory) {
        var itemTarget = owner.<Item, ItemRegistrar>child(Registries.f_256913_, ItemRegistrar.class, ItemRegistrar::new);
        // This builder is passed as the item builder's parent, so `build()` hands control back
        // here. `this.get()` runs only when the item is created, so the block must already exist
        // by then.
        return new ItemBuilder<>(name, itemTarget, this, this::onRegisterItem, props -> blockItemFactory.apply(this.get(), props));
    }

    public <I extends BlockItem> ItemBuilder<I, BlockBuilder<B, P>> item(BiFunction<B, Item.Properties, I> blockItemFactory) {
        // Gives the item the same registry name as the block.
        return item(this.name, blockItemFactory);
    }

    public BlockBuilder<B, P> simpleItem() {
        // `build()` returns the parent, which is this block builder, so chaining continues on the
        // block.
        return item(BlockItem::new).build();
    }

    @Override
    protected B createEntry() {
        // The supplier is called on each creation, so consumers never mutate a shared Properties
        // instance.
        var props = initialProps.get();
        if (properties != null) properties.accept(props);

        return factory.apply(props);
    }

    @Override
    protected BlockEntry<B> wrapDelegate(Delegate<B> holder) {
        // `itemEntry` is read at the moment of wrapping. It is null if no item was registered
        // through `item` before this point.
        return new BlockEntry<>(key, holder, entryFlags, itemEntry);
    }

    @Override
    public BlockEntry<B> register() {
        return (BlockEntry<B>) super.register();
    }

    private <I extends BlockItem> RegistryEntry<I> onRegisterItem(
            ResourceKey<Item> key,
            @Nullable AbstractBuilder<Item, I, ?, ?> builder,
            Supplier<I> factory,
            Function<Delegate<I>, RegistryEntry<I>> entryFactory
    ) {
        // With no builder, nothing is registered, null is returned, and `itemEntry` keeps its
        // previous value.
        if (builder == null) return null;

        // Registration itself is left to the item owner's default callback; this method only
        // records the entry it returns.
        var entry = (ItemEntry<I>) builder
                .getOwner()
                .<I>getDefaultCallback()
                .accept(key, builder, factory, entryFactory);
        this.itemEntry = entry;
        return entry;
    }

    public interface ColorProvider {
        int getColor(BlockState state, @Nullable BlockAndTintGetter level, @Nullable BlockPos pos, int tintIndex);
    }
}
