/*
 * Groups block entries keyed by palette values of type P. The nested Builder creates one
 * BlockBuilder per palette value through the owning BlockRegistrar, binding that value into the
 * block factory. `build()` wraps the map produced by `process()` into a palette, which answers
 * lookups by key.
 */
package uwu.serenity.critter.stdlib.blocks;

import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import uwu.serenity.critter.api.pallette.AbstractPalette;
import uwu.serenity.critter.api.pallette.PaletteType;

public class BlockPalette<P, B extends Block> extends AbstractPalette<P, B, BlockEntry<B>> {
    protected BlockPalette(PaletteType<P> paletteType, Map<P, BlockEntry<B>> entries) {
        super(paletteType, entries);
    }

    public BlockState getDefaultState(P key) {
        // Resolves the entry for `key` and asks it for the block's default state.
        return getEntry(key).getDefaultState();
    }

    public static class Builder<B extends Block, P> extends AbstractPalette.AbstractBuilder<P, B, BlockBuilder<B, BlockRegistrar>, BlockEntry<B>, BlockPalette<P, B>, Builder<B, P>> {
        private final BlockRegistrar owner;
        private final BiFunction<P, BlockBehaviour.Properties, B> factory;

        public Builder(PaletteType<P> paletteType, String name, BlockRegistrar owner, BiFunction<P, BlockBehaviour.Properties, B> factory) {
            super(paletteType, name);
            this.owner = owner;
            this.factory = factory;
        }

        @Override
        public BlockBuilder<B, BlockRegistrar> createBuilder(String name, P value) {
            // Each created builder captures its own `value`, so for value `v` the block is made by
            // `factory.apply(v, props)` with the properties configured on that builder.
            return owner.entry(name, props -> factory.apply(value, props));
        }

        @Override
        public BlockPalette<P, B> build() {
            return new BlockPalette<>(paletteType, process());
        }
    }
}
