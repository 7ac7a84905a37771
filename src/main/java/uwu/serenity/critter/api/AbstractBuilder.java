package uwu.serenity.critter.api;

import it.unimi.dsi.fastutil.objects.ReferenceOpenHashSet;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import uwu.serenity.critter.RegistryManager;
import uwu.serenity.critter.api.entry.Delegate;
import uwu.serenity.critter.api.entry.RegistryEntry;
import uwu.serenity.critter.api.entry.flags.EntryFlag;

/**
 * The entry builder.<br>
 * <p>
 * Sprinkle additional functions to edit the entry between the "entry" and "register" calls<br>
 * See {@link BuilderCallback} for the way the built entry is handed over to the registrar.<br>
 * <p>
 * each element of the registrar builder can have:<br>
 * <ul>
 * <li>a name.</li>
 * <li>a ResourceKey, created from the name by the owning registrar.</li>
 * <li>callbacks run on registration and on setup.</li>
 * <li>flags to enhance the builder per-entry basis using {@link EntryFlag}</li>
 * </ul><p>
 *
 * @param <R> - Type of the registry the entry belongs to
 * @param <T> - Type of the built entry
 * @param <P> - Type of the parent associated to this builder
 * @param <S> - Type of this builder itself
 */
@SuppressWarnings("unused")
public abstract class AbstractBuilder<R, T extends R, P, S extends AbstractBuilder<R, T, P, S>> {

    protected final String name;
    protected final ResourceKey<R> key;
    protected final AbstractRegistrar<R, ?> owner;
    protected final BuilderCallback<R, T> callback;
    protected final P parent;
    /**
     * Reference-based set, so flags are compared by identity and duplicates are dropped.
     */
    protected final Set<EntryFlag> entryFlags = new ReferenceOpenHashSet<>();

    public AbstractBuilder(String name, AbstractRegistrar<R, ?> owner, P parent, BuilderCallback<R, T> callback) {
        this.callback = callback;
        this.parent = parent;
        this.name = name;
        this.owner = owner;
        // The key comes from the owner's namespace and registry. For example, name "ruby" under
        // namespace "mymod" gives location mymod:ruby.
        this.key = owner.createResourceKey(name);
    }

    /**
     * Can be used to run code within the builder chain. Useful to avoid breaking the chain with intermediate
     * methods.<br>
     * <p>
     * Do note that the generic types should match the builder during call to the transformer method.<br>
     * <p>
     * also if you want to keep the chain please be sure to return an instance of the same builder<br>
     */
    public S transform(UnaryOperator<S> transformer) {
        // Unchecked cast; it holds only if S is the concrete builder class.
        return transformer.apply((S) this);
    }

    /**
     * Registers an on-register callback
     */
    public S onRegister(Consumer<T> registerCallback) {
        // Stored on the manager right away under this key. With the default callback,
        // registrar-wide callbacks are chained after these at register time.
        this.owner.getManager().addCallback(RegistryManager.CallbackType.ON_REGISTER, this.key, registerCallback);
        return (S) this;
    }

    /**
     * Registers an on-setup callback
     */
    public S onSetup(Consumer<T> setupCallback) {
        this.owner.getManager().addCallback(RegistryManager.CallbackType.ON_SETUP, this.key, setupCallback);
        return (S) this;
    }

    /**
     * registers flags to the entry builder. They will be available on the entry for further processing later.
     */
    public S flags(EntryFlag... flags) {
        // A null array is rejected here. Flags added after register are still in the set handed to
        // wrapDelegate.
        Objects.requireNonNull(flags);
        Collections.addAll(this.entryFlags, flags);
        return (S) this;
    }

    public AbstractRegistrar<R, ?> getOwner() {
        return owner;
    }

    /**
     * this is not the same as {@link AbstractBuilder#getName()}.<br>
     * The ID here is the Resource Location associated to the resource key of the object currently being built.
     */
    public ResourceLocation getId() {
        return this.key.m_135782_();
    }

    public P getParent() {
        return parent;
    }

    /**
     * builder method name
     */
    public String getName() {
        return name;
    }

    protected T get() {
        // Fails with NullPointerException if this key was never built into the owner.
        return this.owner.<T>get(key.m_135782_()).get();
    }

    protected abstract T createEntry();

    protected RegistryEntry<T> wrapDelegate(Delegate<T> holder) {
        return new RegistryEntry<>(key, holder, this.entryFlags);
    }

    /**
     * Finalize the registration of a builder
     *
     * @return an Entry supplier containing the object requested in the registry
     */
    public RegistryEntry<T> register() {
        // With the default callback, building the same key twice (register, build or both) throws
        // IllegalStateException.
        return callback.accept(this.key, this, this::createEntry, this::wrapDelegate);
    }

    /**
     * does the same as {@link AbstractBuilder#register()} but returns the instance of the parent of this builder
     *
     * @return the instance of the parent of this builder
     */
    public P build() {
        // The entry returned by the callback is discarded; only the parent is returned.
        this.callback.accept(this.key, this, this::createEntry, this::wrapDelegate);
        return this.parent;
    }

}
