// Stand-in for Forge 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.Event;

public class NewRegistryEvent extends Event {
    /** Makes the registry and puts it in the root registry, after the game's own. */
    public <T> void create(RegistryBuilder<T> builder) {
        // Forge defers creation, returning a supplier; here it is immediate.
        BuiltInRegistries.f_257047_.register(builder.name, new Registry<T>(ResourceKey.createRegistryKey(builder.name)));
    }
}
