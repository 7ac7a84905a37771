/*
 * Manages entries for one registry key. A builder hands its result to onBuild through
 * getDefaultCallback. onBuild adds this registrar's chained callbacks for the entry's key, wraps a
 * new Delegate into an entry, and stores that entry by location, refusing duplicates. It then
 * queues a Registration with the manager. register() asks the manager to flush this registrar
 * first, then recurses into the child registrars. The iteration and query methods all read the
 * values of entryMap.
 */
package uwu.serenity.critter.api;

import it.unimi.dsi.fastutil.objects.Object2ReferenceOpenHashMap;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Spliterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import uwu.serenity.critter.RegistryManager;
import uwu.serenity.critter.api.entry.Delegate;
import uwu.serenity.critter.api.entry.RegistryEntry;
import uwu.serenity.critter.internal.RegistryHolder;

/**
 * Simple registrar class that manages registry allocations and Supplier allocations. Implements the logic to build any
 * custom entry builder.
 */
@SuppressWarnings("unused")
public abstract class AbstractRegistrar<T, B extends AbstractBuilder<T, ?, ? extends AbstractRegistrar<T, ?>, ?>>
        implements Iterable<RegistryEntry<? extends T>> {

    private final RegistryManager manager;
    protected final RegistryHolder<T> registry;
    /**
     * Computed once in the constructor; RegistryManager.register(registrar) uses it to decide
     * whether to call createRegistry.
     */
    public final boolean isCustomRegistry;
    /**
     * Keyed by the location of each entry's resource key. Iteration order follows the
     * ConcurrentHashMap, not the order entries were built in.
     */
    protected final Map<ResourceLocation, RegistryEntry<? extends T>> entryMap = new ConcurrentHashMap<>();
    /**
     * Holds at most one child per registrar class, created on first request by child().
     */
    protected final Map<Class<?>, AbstractRegistrar<?, ?>> children = new Object2ReferenceOpenHashMap<>();
    /**
     * Both callbacks stay null until the first onRegisterAll or onSetupAll call, and later calls
     * chain onto them with andThen.
     */
    protected Consumer<T> registerCallback = null;
    protected Consumer<T> setupCallback = null;

    public AbstractRegistrar(RegistryManager manager, ResourceKey<? extends Registry<T>> registry) {
        this.manager = manager;
        this.registry = new RegistryHolder<>(registry);
        // Negates the result of querying BuiltInRegistries.f_257047_ with the registry key's
        // location.
        this.isCustomRegistry = !BuiltInRegistries.f_257047_.m_7804_(registry.m_135782_());
    }

    public RegistryManager getManager() {
        return manager;
    }

    public ResourceKey<? extends Registry<T>> getRegistryKey() {
        return this.registry.getKey();
    }

    public Registry<T> getRegistry() {
        return this.registry.get();
    }

    /**
     * Example: with manager namespace "foo" and name "bar", this returns a key in this registry
     * for location foo:bar.
     */
    public ResourceKey<T> createResourceKey(String name) {
        return ResourceKey.m_135785_(this.getRegistryKey(), new ResourceLocation(this.manager.getNamespace(), name));
    }

    @ApiStatus.Experimental
    @SuppressWarnings("unchecked")
    public <K, R extends AbstractRegistrar<K, ?>> R child(ResourceKey<? extends Registry<K>> key,
            Class<R> cls,
            @Nullable BiFunction<RegistryManager, ResourceKey<? extends Registry<K>>, R> registrarFactory) {
        // A null factory means lookup only, which returns null when no child of that class exists.
        // With a factory, the child is created once per class; later calls with a different key
        // still return the child that already exists.
        if (registrarFactory == null) {
            return (R) this.children.get(cls);
        }
        return (R) this.children.computeIfAbsent(cls, $ -> registrarFactory.apply(this.manager, key));
    }

    /**
     * Only entries built after this call get the callback, because onBuild copies the current
     * chain into the manager at build time. Example: onRegisterAll(A), build x, onRegisterAll(B),
     * build y gives x A and y A.andThen(B).
     */
    public <R extends AbstractRegistrar<T, ?>> R onRegisterAll(Consumer<T> callback) {
        if (this.registerCallback == null) {
            this.registerCallback = callback;
        } else {
            this.registerCallback = this.registerCallback.andThen(callback);
        }
        return (R) this;
    }

    public <R extends AbstractRegistrar<T, ?>> R onSetupAll(Consumer<T> callback) {
        if (this.setupCallback == null) {
            this.setupCallback = callback;
        } else {
            this.setupCallback = this.setupCallback.andThen(callback);
        }
        return (R) this;
    }

    public abstract <V extends T> B entry(String name, Supplier<V> factory);

    public <V extends T> BuilderCallback<T, V> getDefaultCallback() {
        return this::onBuild;
    }

    protected final <V extends T> RegistryEntry<V> onBuild(
            ResourceKey<T> key,
            AbstractBuilder<T, V, ?, ?> builder,
            Supplier<V> factory,
            Function<Delegate<V>, RegistryEntry<V>> entryFactory) {
        // The builder's own onRegister and onSetup calls happen before register() reaches this
        // point, so registrar-wide callbacks are chained after them and run last.
        if (this.registerCallback != null) {
            this.manager.addCallback(RegistryManager.CallbackType.ON_REGISTER, key, this.registerCallback);
        }

        if (this.setupCallback != null) {
            this.manager.addCallback(RegistryManager.CallbackType.ON_SETUP, key, this.setupCallback);
        }

        // The same Delegate instance goes both into the returned entry and into the queued
        // Registration.
        var delegate = new Delegate<V>();
        var entry = entryFactory.apply(delegate);

        // The new entry is stored only if the name is free. On a duplicate, the callbacks above have
        // already been added when the exception is thrown.
        if (this.entryMap.putIfAbsent(key.m_135782_(), entry) != null) {
            throw new IllegalStateException("Builder cannot return the same entry twice!");
        }

        this.manager.addRegistration(this, new RegistryManager.Registration<>(this.registry, key, delegate, factory));

        return entry;
    }

    /**
     * Unchecked cast to the caller's V; returns null when no entry has that location.
     */
    public <V extends T> RegistryEntry<V> get(ResourceLocation key) {
        return (RegistryEntry<V>) this.entryMap.get(key);
    }

    /**
     * Depth-first: this registrar is flushed before its children. A child added after this call is
     * only registered if register() runs again.
     */
    public void register() {
        manager.register(this);

        if (this.children.isEmpty()) return;

        for (AbstractRegistrar<?, ?> child : this.children.values()) child.register();
    }

    /**
     * Returns a read-only live view, so entries built later also appear in it.
     */
    public Collection<RegistryEntry<? extends T>> getAll() {
        return Collections.unmodifiableCollection(this.entryMap.values());
    }

    @Override
    public void forEach(Consumer<? super RegistryEntry<? extends T>> action) {
        this.entryMap.values().forEach(action);
    }

    @Override
    public Spliterator<RegistryEntry<? extends T>> spliterator() {
        return this.entryMap.values().spliterator();
    }

    @Override
    @NotNull
    public Iterator<RegistryEntry<? extends T>> iterator() {
        return this.entryMap.values().iterator();
    }

    public Stream<RegistryEntry<? extends T>> stream() {
        return this.entryMap.values().stream();
    }

}
