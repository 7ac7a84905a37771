/*
 * Registers creative mode tabs. Every `entry` overload returns a CreativeTabBuilder whose owner
 * and parent are this registrar and which uses its default callback. The resulting tab comes from
 * the builder's own configuration.
 */
package uwu.serenity.critter.stdlib.creativeTabs;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

import uwu.serenity.critter.RegistryManager;
import uwu.serenity.critter.api.AbstractRegistrar;

public class CreativeTabRegistrar extends AbstractRegistrar<CreativeModeTab, CreativeTabBuilder<CreativeTabRegistrar>> {

    public static CreativeTabRegistrar create(RegistryManager manager) {
        return new CreativeTabRegistrar(manager, Registries.f_279569_);
    }

    public CreativeTabRegistrar(RegistryManager manager, ResourceKey<? extends Registry<CreativeModeTab>> registry) {
        super(manager, registry);
    }

    @Override
    @Deprecated
    public <V extends CreativeModeTab> CreativeTabBuilder<CreativeTabRegistrar> entry(String name, Supplier<V> factory) {
        // The supplied factory is never called; the tab is built from whatever is configured on
        // the returned builder.
        return entry(name);
    }

    public CreativeTabBuilder<CreativeTabRegistrar> entry(String name) {
        // Using this registrar as the parent lets the builder's `build()` return here for
        // chaining.
        return new CreativeTabBuilder<>(name, this, this, getDefaultCallback());
    }
}
