// Stand-in for Minecraft 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Keeps what is registered, in registration order. */
public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byLocation = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /**
     * Accepts registrations at any time, unlike Minecraft, whose registries are frozen after
     * loading and then throw on register.
     */
    public <V extends T> V register(ResourceLocation location, V value) {
        if (byLocation.containsKey(location)) {
            throw new IllegalStateException("Adding duplicate key '" + location + "' to registry " + key.m_135782_());
        }
        byLocation.put(location, value);
        byValue.put(value, location);
        return value;
    }

    /** get: null when absent */
    public T m_7745_(ResourceLocation location) {
        return byLocation.get(location);
    }

    /** containsKey */
    public boolean m_7804_(ResourceLocation location) {
        return byLocation.containsKey(location);
    }

    /** getKey of a registered value */
    public ResourceLocation m_7981_(T value) {
        return byValue.get(value);
    }

    @Override
    public Iterator<T> iterator() {
        return byLocation.values().iterator();
    }
}
