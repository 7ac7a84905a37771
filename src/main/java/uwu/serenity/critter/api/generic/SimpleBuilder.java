/*
 * Concrete builder whose value comes from a factory that AbstractBuilder calls through
 * createEntry.
 */
package uwu.serenity.critter.api.generic;

import java.util.function.Supplier;

import uwu.serenity.critter.api.AbstractBuilder;
import uwu.serenity.critter.api.AbstractRegistrar;
import uwu.serenity.critter.api.BuilderCallback;

/**
 * Builder whose value is made by a factory supplier.
 */
public class SimpleBuilder<R, T extends R, P> extends AbstractBuilder<R, T, P, SimpleBuilder<R, T, P>> {
    private final Supplier<T> factory;

    public SimpleBuilder(String name, AbstractRegistrar<R, ?> owner, P parent, BuilderCallback<R, T> callback, Supplier<T> factory) {
        super(name, owner, parent, callback);
        this.factory = factory;
    }

    @Override
    protected T createEntry() {
        // Calls the factory again on each call, so Block::new gives a new object every time.
        return factory.get();
    }
}
