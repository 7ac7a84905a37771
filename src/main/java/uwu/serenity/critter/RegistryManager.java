/*
 * Gathers entry registrations for one mod namespace and passes them to the platform subclass's
 * abstract register(Registration). While registerImmediate is false, addRegistration queues each
 * Registration under its registrar. register(registrar) records that registrar once, creates its
 * custom registry if needed, then flushes that registrar's queue. Per-key callbacks sit in a table
 * by callback type and resource key, and repeated adds are chained in call order. getAllEntries
 * reads only from registrars that have already passed through register(registrar).
 */
package uwu.serenity.critter;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Multimap;
import com.google.common.collect.MultimapBuilder;
import com.google.common.collect.Table;

import dev.architectury.injectables.annotations.ExpectPlatform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

import org.jetbrains.annotations.ApiStatus;

import uwu.serenity.critter.api.AbstractRegistrar;
import uwu.serenity.critter.api.entry.Delegate;
import uwu.serenity.critter.api.entry.RegistryEntry;
import uwu.serenity.critter.api.entry.flags.EntryFlag;
import uwu.serenity.critter.api.generic.Registrar;
import uwu.serenity.critter.creative.CreativeTabManager;
import uwu.serenity.critter.forge.RegistryManagerImpl;
import uwu.serenity.critter.internal.RegistryHolder;

@ApiStatus.NonExtendable
public abstract class RegistryManager {

    protected final String modid;

    protected final CreativeTabManager creativeTabs = CreativeTabManager.create();
    /**
     * Hash-keyed by registrar, with array-list values, so each registrar's queued registrations
     * keep their insertion order until register(registrar) flushes them.
     */
    protected final Multimap<AbstractRegistrar<?, ?>, Registration<?, ?>> preparedRegistrations = MultimapBuilder
            .hashKeys()
            .arrayListValues()
            .build();
    /**
     * Holds one consumer per (type, key) pair; addCallback combines repeated adds into a single
     * chained consumer.
     */
    protected final Table<CallbackType, ResourceKey<?>, Consumer<?>> callbacks = HashBasedTable.create();
    /**
     * Registry keys already passed to createRegistry, so each custom registry is created once even
     * if several registrars share the key.
     */
    protected final List<ResourceKey<? extends Registry<?>>> customRegistries = new ArrayList<>();

    /**
     * Filled only by register(registrar), and without duplicates; a registrar that was never
     * registered adds nothing to getAllEntries.
     */
    public final List<AbstractRegistrar<?, ?>> registrars = new ArrayList<>();
    private boolean registerImmediate = false;

    protected RegistryManager(String modid) {
        this.modid = modid;
    }

    public static RegistryManager create(String modid) {
        return _getInstance(modid);
    }

    @ExpectPlatform
    protected static RegistryManager _getInstance(String modid) {
        return RegistryManagerImpl._getInstance(modid);
    }

    /**
     * Builds a new Registrar on each call; nothing here adds it to registrars.
     */
    public <T> Registrar<T> getRegistrar(ResourceKey<? extends Registry<T>> registry) {
        return new Registrar<>(this, registry);
    }

    public String getNamespace() {
        return modid;
    }

    public CreativeTabManager getCreativeTabs() {
        return creativeTabs;
    }

    /**
     * A registration added after its registrar has been flushed is queued again, and it is only
     * submitted if register(registrar) runs once more.
     */
    public <R, T extends R> void addRegistration(AbstractRegistrar<R, ?> registrar, Registration<R, T> registration) {
        if (registerImmediate) {
            this.register(registration);
        } else {
            this.preparedRegistrations.put(registrar, registration);
        }
    }

    public void register(AbstractRegistrar<?, ?> r){
        if (!this.registrars.contains(r)) {
            this.registrars.add(r);
        }

        // check if a custom registry should be created
        if (r.isCustomRegistry && !this.customRegistries.contains(r.getRegistryKey())) {
            this.createRegistry(r.getRegistryKey());
            this.customRegistries.add(r.getRegistryKey());
        }

        // The multimap view is iterated before removeAll, so each queued registration reaches
        // register(Registration) once, in insertion order; removing first would leave the view
        // empty.
        preparedRegistrations.get(r).forEach(this::register);
        preparedRegistrations.removeAll(r);
    }

    /**
     * Example: adding A and then B for ON_REGISTER on key k stores A.andThen(B), so A runs before
     * B.
     */
    public final <R, T extends R> void addCallback(CallbackType type, ResourceKey<R> key, Consumer<T> consumer) {
        var callback = (Consumer<T>) this.callbacks.get(type, key);
        if (callback != null) {
            this.callbacks.put(type, key, callback.andThen(consumer));
        } else {
            this.callbacks.put(type, key, consumer);
        }
    }

    /**
     * Any number of registered registrars may share registryKey, and all of them contribute; the
     * result is an unmodifiable copy made at call time.
     */
    public final <T> List<RegistryEntry<? extends T>> getAllEntries(ResourceKey<? extends Registry<T>> registryKey) {
        List<RegistryEntry<? extends T>> entries = new ArrayList<>();
        for (AbstractRegistrar<?, ?> registrar : this.registrars) {
            if (registrar.getRegistryKey().equals(registryKey)) {
                registrar.forEach(e -> entries.add((RegistryEntry<T>) e));
            }
        }
        return Collections.unmodifiableList(entries);
    }

    public final <T> List<RegistryEntry<? extends T>> getAllEntries(ResourceKey<? extends Registry<T>> registryKey, EntryFlag flag) {
        List<RegistryEntry<? extends T>> entries = new ArrayList<>();
        for (AbstractRegistrar<?, ?> registrar : this.registrars) {
            if (registrar.getRegistryKey().equals(registryKey)) {
                registrar.forEach(e -> {
                    if (e.hasFlag(flag)) {
                        entries.add((RegistryEntry<T>) e);
                    }
                });
            }
        }
        return Collections.unmodifiableList(entries);
    }

    /**
     * An entry must carry every given flag. An empty flags array matches every entry, since
     * containsAll of an empty list is true. A call with exactly one flag resolves to the
     * single-flag overload above.
     */
    public final <T> List<RegistryEntry<? extends T>> getAllEntries(ResourceKey<? extends Registry<T>> registryKey, EntryFlag... flags) {
        List<RegistryEntry<? extends T>> entries = new ArrayList<>();
        List<EntryFlag> flagList = Arrays.asList(flags);
        for (AbstractRegistrar<?, ?> registrar : this.registrars) {
            if (registrar.getRegistryKey().equals(registryKey)) {
                registrar.forEach(e -> {
                    if (e.getFlags().containsAll(flagList)) {
                        entries.add((RegistryEntry<T>) e);
                    }
                });
            }
        }
        return Collections.unmodifiableList(entries);
    }

    /**
     * Called by register(registrar) at most once per key, and only for registrars whose
     * isCustomRegistry is true.
     */
    protected abstract <R> void createRegistry(ResourceKey<? extends Registry<R>> key);

    protected abstract <R, T extends R> void register(Registration<R, T> entry);

    /**
     * Links the target registry holder, the entry's key, the Delegate shared with the returned
     * RegistryEntry, and the supplier that creates the value.
     */
    @ApiStatus.Internal
    public record Registration<R, V extends R>(
            RegistryHolder<R> registry,
            ResourceKey<R> key,
            Delegate<V> holder,
            Supplier<V> supplier
    ) {

    }

    public enum CallbackType {
        ON_REGISTER,
        ON_SETUP;
    }
}
