/*
 * Registrar for entity types. Its entries are made through entry(name, category, factory), because
 * the inherited supplier-based entry form is refused.
 */
package uwu.serenity.critter.stdlib.entities;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

import uwu.serenity.critter.RegistryManager;
import uwu.serenity.critter.api.AbstractRegistrar;

public class EntityRegistrar extends AbstractRegistrar<EntityType<?>, EntityBuilder<?, EntityRegistrar>> {
    /**
     * Uses the registry key Registries.f_256939_.
     */
    public static EntityRegistrar create(RegistryManager manager) {
        return new EntityRegistrar(manager, Registries.f_256939_);
    }

    public EntityRegistrar(RegistryManager manager, ResourceKey<? extends Registry<EntityType<?>>> registry) {
        super(manager, registry);
    }

    @Override
    @Deprecated
    public <V extends EntityType<?>> EntityBuilder<?, EntityRegistrar> entry(String name, Supplier<V> factory) {
        // Always throws, since an EntityBuilder needs a MobCategory and an EntityFactory that this
        // signature cannot supply.
        throw new UnsupportedOperationException("Default entry type not supported by this builder");
    }

    public <E extends Entity> EntityBuilder<E, EntityRegistrar> entry(String name, MobCategory category, EntityType.EntityFactory<E> factory) {
        // This registrar is both owner and parent, and the builder uses the registrar's default
        // callback.
        return new EntityBuilder<>(name, this, this, getDefaultCallback(), category, factory);
    }
}
