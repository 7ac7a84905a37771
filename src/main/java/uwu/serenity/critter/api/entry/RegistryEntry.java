/*
 * Pairs a key and flags with a Delegate, and get reads through the delegate on every call. An
 * entry handed out before registration therefore sees the value once the platform sets it. Flags
 * are fixed when the entry is built.
 */
package uwu.serenity.critter.api.entry;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;

import uwu.serenity.critter.api.entry.flags.EntryFlag;

/**
 * What a builder returns: the key of one entry, its flags, and a supplier of the value registered
 * under that key.
 */
public class RegistryEntry<T> implements Supplier<T> {
    /**
     * Typed as ? super T so that an entry whose value is a subtype can still carry the registry's
     * key.
     */
    private final ResourceKey<? super T> key;
    private final Delegate<T> holder;
    private final Set<EntryFlag> flags;

    public RegistryEntry(ResourceKey<? super T> key, Delegate<T> holder) {
        // With no flags the set is empty, so hasFlag is always false.
        this(key, holder, Set.of());
    }

    public RegistryEntry(ResourceKey<? super T> key, Delegate<T> holder, Set<EntryFlag> flags) {
        this.key = key;
        this.holder = holder;
        this.flags = flags;
    }

    /**
     * The registered value; null until the entry is registered.
     */
    @Override
    public T get() {
        return holder.get();
    }

    public ResourceKey<? super T> getKey() {
        return key;
    }

    public Set<EntryFlag> getFlags() {
        return flags;
    }

    public boolean hasFlag(EntryFlag flag) {
        // EntryFlag does not override equals, so this is a lookup by identity.
        return flags.contains(flag);
    }
}
