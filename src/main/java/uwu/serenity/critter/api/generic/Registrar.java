/*
 * Registrar for a registry given only by its key. entry passes the registrar in as both owner and
 * parent, together with the default callback, to a SimpleBuilder that makes its value from the
 * supplied factory.
 */
package uwu.serenity.critter.api.generic;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

import uwu.serenity.critter.RegistryManager;
import uwu.serenity.critter.api.AbstractRegistrar;

/**
 * Registrar for any registry, whose entries come from plain factories.
 */
public class Registrar<T> extends AbstractRegistrar<T, SimpleBuilder<T, ?, Registrar<T>>> {
    public Registrar(RegistryManager manager, ResourceKey<? extends Registry<T>> registry) {
        super(manager, registry);
    }

    @Override
    public <V extends T> SimpleBuilder<T, V, Registrar<T>> entry(String name, Supplier<V> factory) {
        return new SimpleBuilder<>(name, this, this, getDefaultCallback(), factory);
    }
}
