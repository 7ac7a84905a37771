/*
 * Says where Entries.accept inserts a stack. START and END ignore the predicate, while BEFORE and
 * AFTER use it to choose the existing entries the stack goes next to.
 */
package uwu.serenity.critter.creative;

import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

/**
 * Where a stack goes in a creative tab: at the start, at the end, or before or after the entries
 * that match the predicate.
 */
public record TabPlacement(Predicate<ItemStack> predicate, Type type) {
    /**
     * The predicate matches nothing, since START and END never read it.
     */
    public static final TabPlacement START = new TabPlacement(s -> false, Type.START);
    public static final TabPlacement END = new TabPlacement(s -> false, Type.END);

    public enum Type {
        START,
        END,
        BEFORE,
        AFTER
    }
}
