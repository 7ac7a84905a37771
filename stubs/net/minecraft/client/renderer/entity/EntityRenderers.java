// Stand-in for Minecraft 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
    /** The registered renderer provider of each entity type. */
    public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    /** register */
    public static <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        // Stores into the public PROVIDERS map, which Minecraft keeps private.
        PROVIDERS.put(type, provider);
    }
}
