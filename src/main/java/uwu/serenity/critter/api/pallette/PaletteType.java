/*
 * A fixed, ordered list of palette values and a function naming each one; AbstractPalette walks
 * the values in this order and uses each name as a prefix.
 */
package uwu.serenity.critter.api.pallette;

import java.util.List;
import java.util.function.Function;

/**
 * A fixed, ordered set of values, each giving its entry a name.
 */
public class PaletteType<P> {
    private final List<P> values;
    private final Function<P, String> namer;

    public PaletteType(List<P> values, Function<P, String> namer) {
        // copyOf makes an unmodifiable copy, so later changes to the caller's list do not reach
        // it; a null element throws.
        this.values = List.copyOf(values);
        this.namer = namer;
    }

    public List<P> getValues() {
        return values;
    }

    public String getName(P value) {
        return namer.apply(value);
    }
}
