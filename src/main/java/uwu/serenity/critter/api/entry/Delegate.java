/*
 * get returns null until set is called, and a later set replaces the earlier value for every
 * reader.
 */
package uwu.serenity.critter.api.entry;

import java.util.function.Supplier;

import org.jetbrains.annotations.ApiStatus;

/**
 * Holds the value of one registration. It is empty until the platform registers the entry and
 * sets the registered value into it.
 */
public final class Delegate<T> implements Supplier<T> {
    private T value;

    @ApiStatus.Internal
    public void set(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}
