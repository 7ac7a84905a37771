/*
 * Takes a builder's key, the builder itself (which may be null), the value factory, and a function
 * that wraps a Delegate into an entry, then returns the entry; AbstractRegistrar supplies onBuild
 * as the default.
 */
package uwu.serenity.critter.api;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;

import org.jetbrains.annotations.Nullable;

import uwu.serenity.critter.api.entry.Delegate;
import uwu.serenity.critter.api.entry.RegistryEntry;

public interface BuilderCallback<R, V extends R> {

    RegistryEntry<V> accept(
            ResourceKey<R> key,
            @Nullable AbstractBuilder<R, V, ?, ?> builder,
            Supplier<V> factory,
            Function<Delegate<V>, RegistryEntry<V>> entryFactory
    );

}
