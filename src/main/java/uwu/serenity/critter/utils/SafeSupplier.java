package uwu.serenity.critter.utils;

import java.util.function.Supplier;

/**
 * Supplies a supplier, so that a client-only value is only reached when the inner supplier is
 * called, on the client.
 */
@FunctionalInterface
public interface SafeSupplier<T> extends Supplier<Supplier<T>> {
}
