/*
 * Groups entries keyed by palette value. A subclass builder makes one builder per value in
 * createBuilder, process registers each of them and collects the results in palette order, and
 * build wraps that map into the palette. getEntry then looks an entry up by its value.
 */
package uwu.serenity.critter.api.pallette;

import java.util.LinkedHashMap;
import java.util.Map;

import uwu.serenity.critter.api.entry.RegistryEntry;

/**
 * A group of entries, one per value of a palette type.
 *
 * @param <P> - Type of the palette's values
 * @param <T> - Type of the entries' values
 * @param <E> - Type of the entries
 */
public abstract class AbstractPalette<P, T, E extends RegistryEntry<? extends T>> {
    protected final PaletteType<P> paletteType;
    /**
     * Filled by AbstractBuilder.process, so it follows the palette type's order.
     */
    protected final Map<P, E> entries;

    protected AbstractPalette(PaletteType<P> paletteType, Map<P, E> entries) {
        this.paletteType = paletteType;
        this.entries = entries;
    }

    public E getEntry(P value) {
        E entry = entries.get(value);
        // A value outside the palette throws instead of returning null, and so does a null value.
        if (entry == null) throw new IllegalArgumentException("Value " + value + " is not in this palette");
        return entry;
    }

    /**
     * @param <B> - Type of the builder made for each value
     * @param <R> - Type of the palette built
     * @param <S> - Type of this builder itself
     */
    public abstract static class AbstractBuilder<P, T, B extends uwu.serenity.critter.api.AbstractBuilder<?, ?, ?, ?>, E extends RegistryEntry<? extends T>, R extends AbstractPalette<P, T, E>, S extends AbstractBuilder<P, T, B, E, R, S>> {
        protected final PaletteType<P> paletteType;
        protected final String name;

        protected AbstractBuilder(PaletteType<P> paletteType, String name) {
            this.paletteType = paletteType;
            this.name = name;
        }

        /**
         * The name received already carries the value's prefix.
         */
        public abstract B createBuilder(String name, P value);

        public abstract R build();

        /**
         * Registers one builder per value, named "value_base" (value "red" with base "wool" gives
         * "red_wool"), and answers the value-to-entry map in the palette type's order.
         */
        @SuppressWarnings("unchecked")
        protected Map<P, E> process() {
            // A LinkedHashMap keeps the palette's order; if a value appears twice, both builders
            // are registered but the later entry replaces the earlier one in the map.
            Map<P, E> entries = new LinkedHashMap<>();
            for (P value : paletteType.getValues()) {
                // The cast is unchecked: register must return an E, or a ClassCastException
                // appears later where the entry is read.
                entries.put(value, (E) createBuilder(paletteType.getName(value) + "_" + name, value).register());
            }
            return entries;
        }
    }
}
