/*
 * Holds a registry key and resolves the matching registry through BuiltInRegistries on the first
 * get call, caching it so later calls reuse the same instance; getKey returns the key without
 * resolving anything.
 */
package uwu.serenity.critter.internal;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class RegistryHolder<R> {
	private final ResourceKey<? extends Registry<R>> key;
	private Registry<R> registry;

	public RegistryHolder(ResourceKey<? extends Registry<R>> key) {
		this.key = key;
	}

	@SuppressWarnings("unchecked")
	public Registry<R> get() {
		if (registry == null) {
			// The cast is unchecked, so the key's type parameter has to match the registry found;
			// if the lookup yields null, nothing is cached and the next call looks up again.
			registry = (Registry<R>) BuiltInRegistries.f_257047_.m_7745_(key.m_135782_());
		}

		return registry;
	}

	public ResourceKey<? extends Registry<R>> getKey() {
		return this.key;
	}
}
