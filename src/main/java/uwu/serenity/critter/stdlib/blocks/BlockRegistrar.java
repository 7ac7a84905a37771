/*
 * Registers blocks on the registry key given at construction. Its `entry` methods create
 * BlockBuilders that use this registrar as both owner and parent with the default callback, and
 * `palette` creates palette builders bound to it. It can also list a lazy item supplier for each
 * of its entries.
 */
package uwu.serenity.critter.stdlib.blocks;

import java.util.Collection;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

import uwu.serenity.critter.RegistryManager;
import uwu.serenity.critter.api.AbstractRegistrar;
import uwu.serenity.critter.api.pallette.PaletteType;

public class BlockRegistrar extends AbstractRegistrar<Block, BlockBuilder<?, BlockRegistrar>> {

    public static BlockRegistrar create(RegistryManager manager) {
        return new BlockRegistrar(manager, Registries.f_256747_);
    }

    public BlockRegistrar(RegistryManager manager, ResourceKey<? extends Registry<Block>> registry) {
        super(manager, registry);
    }

    @Override
    @Deprecated
    public <V extends Block> BlockBuilder<V, BlockRegistrar> entry(String name, Supplier<V> factory) {
        // The Properties passed in are discarded, so `initialProperties` and `properties` have no
        // effect on blocks created through this overload.
        return entry(name, props -> factory.get());
    }

    public <V extends Block> BlockBuilder<V, BlockRegistrar> entry(String name, Function<BlockBehaviour.Properties, V> factory) {
        // This registrar is both owner and parent, so a builder's `build()` returns here for
        // further chaining.
        return new BlockBuilder<>(name, this, this, getDefaultCallback(), factory);
    }

    public <V extends Block, P> BlockPalette.Builder<V, P> palette(String baseName, PaletteType<P> palette, BiFunction<P, BlockBehaviour.Properties, V> factory) {
        return new BlockPalette.Builder<>(palette, baseName, this, factory);
    }

    public Collection<Supplier<ItemLike>> getItemList() {
        // Each entry is cast to BlockEntry, and `asItem` is only called when the returned supplier
        // is read. For a block registered without an item, that supplier yields null.
        return stream().<Supplier<ItemLike>>map(e -> ((BlockEntry<?>)e)::asItem).toList();
    }
}
