/*
 * Builds and registers one entity type. settings() gathers tweaks that createEntry applies to the
 * type builder. attributes, spawnPlacement and renderer each queue an onRegister hook that
 * receives the registered type. spawnEgg opens a child item builder whose callback stores the egg
 * entry in spawnEggEntry, and wrapDelegate later copies that field into the EntityEntry. The field
 * is still null if no egg callback has run by then.
 */
package uwu.serenity.critter.stdlib.entities;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.levelgen.Heightmap;

import uwu.serenity.critter.api.AbstractBuilder;
import uwu.serenity.critter.api.AbstractRegistrar;
import uwu.serenity.critter.api.BuilderCallback;
import uwu.serenity.critter.api.entry.Delegate;
import uwu.serenity.critter.creative.TabPlacement;
import uwu.serenity.critter.platform.ClientPlatformUtils;
import uwu.serenity.critter.platform.PlatformUtils;
import uwu.serenity.critter.stdlib.items.ItemBuilder;
import uwu.serenity.critter.stdlib.items.ItemEntry;
import uwu.serenity.critter.stdlib.items.ItemRegistrar;
import uwu.serenity.critter.utils.environment.Environment;

@SuppressWarnings({"unchecked", "UnusedReturnValue", "unused", "UnstableApiUsage"})
public class EntityBuilder<E extends Entity, P> extends AbstractBuilder<EntityType<?>, EntityType<E>, P, EntityBuilder<E, P>> {
    private final EntityType.EntityFactory<E> factory;
    private final MobCategory category;

    // Null until settings() is first called; createEntry skips it while null.
    private Consumer<EntityType.Builder<E>> builderConsumer;

    private ItemEntry<SpawnEggItem> spawnEggEntry;

    public EntityBuilder(String name, AbstractRegistrar<EntityType<?>, ?> owner, P parent, BuilderCallback<EntityType<?>, EntityType<E>> callback, MobCategory category, EntityType.EntityFactory<E> factory) {
        super(name, owner, parent, callback);
        this.factory = factory;
        this.category = category;
    }

    // Consumers run in call order: the first call is stored directly because null cannot be
    // chained, and later calls are appended with andThen.
    public EntityBuilder<E, P> settings(Consumer<EntityType.Builder<E>> consumer) {
        if (builderConsumer == null) {
            builderConsumer = consumer;
        } else {
            builderConsumer = builderConsumer.andThen(consumer);
        }

        return this;
    }

    public EntityBuilder<E, P> attributes(Supplier<AttributeSupplier.Builder> attributes) {
        // attributes.get() runs inside the hook, so the attribute builder is made at registration
        // time, not when this method is called.
        onRegister(t -> PlatformUtils.registerEntityAttributes(owner.getManager(), t, attributes.get()));

        return this;
    }

    public EntityBuilder<E, P> spawnPlacement(SpawnPlacements.Type type, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<E> predicate) {
        onRegister(t -> SpawnPlacements.m_21754_(t, type, heightmap, predicate));

        return this;
    }

    public EntityBuilder<E, P> renderer(Supplier<Function<EntityRendererProvider.Context, EntityRenderer<E>>> renderer) {
        // The hook is added only on the client, so the renderer supplier is never invoked
        // elsewhere.
        if (PlatformUtils.getEnvironment() == Environment.CLIENT) {
            onRegister(type -> {
                // renderer.get()::apply adapts the plain Function to the parameter type that
                // registerEntityRenderer takes.
                ClientPlatformUtils.registerEntityRenderer(type, renderer.get()::apply);
            });
        }

        return this;
    }

    public ItemBuilder<SpawnEggItem, EntityBuilder<E, P>> spawnEgg(int primaryColor, int secondaryColor) {
        var itemRegistrar = owner.<Item, ItemRegistrar>child(Registries.f_256913_, ItemRegistrar.class, ItemRegistrar::new);

        // The egg is named after the entity, so "zombie" gives "zombie_spawn_egg". Passing this as
        // the parent makes the item builder's build() hand back this entity builder.
        return new ItemBuilder<>(name + "_spawn_egg", itemRegistrar, this, (key, builder, factory, entryFactory) -> {
                // Registration is still done by the item registrar's default callback; the entry
                // it returns is only captured so wrapDelegate can attach it.
                spawnEggEntry = (ItemEntry<SpawnEggItem>) itemRegistrar.<SpawnEggItem>getDefaultCallback().accept(key, builder, factory, entryFactory);
                return spawnEggEntry;
            },
            p -> PlatformUtils.createSpawnEggItem(() -> get(), p, primaryColor, secondaryColor)
        );
    }

    // Shortcut that builds the egg at once, puts it in tab f_256731_ using spawnEggPlacement, and
    // returns this builder for further chaining.
    public EntityBuilder<E, P> defaultSpawnEgg(int primaryColor, int secondaryColor) {
        return spawnEgg(primaryColor, secondaryColor)
                .creativeTab(CreativeModeTabs.f_256731_, spawnEggPlacement(name))
                .build();
    }

    // Places the egg after stacks whose m_135815_ string starts with the same character as name,
    // so "zombie" matches any such string beginning with "z". An empty name makes substring throw.
    private static TabPlacement spawnEggPlacement(String name) {
        return new TabPlacement(s -> {
            var loc = BuiltInRegistries.f_257033_.m_7981_(s.m_41720_());
            return loc.m_135815_().substring(0, 1).equals(name.substring(0, 1));
        }, TabPlacement.Type.AFTER);
    }

    @Override
    protected EntityType<E> createEntry() {
        var builder = EntityType.Builder.m_20704_(factory, category);
        // The gathered settings run after the base builder exists and before m_20712_ is called.
        if (builderConsumer != null) builderConsumer.accept(builder);

        // The id joins the manager namespace and the name, for example "mymod" and "zombie" give
        // "mymod:zombie".
        return builder.m_20712_(owner.getManager().getNamespace() + ":" + name);
    }

    @Override
    protected EntityEntry<E> wrapDelegate(Delegate<EntityType<E>> holder) {
        return new EntityEntry<>(key, holder, entryFlags, spawnEggEntry);
    }

    @Override
    public EntityEntry<E> register() {
        return (EntityEntry<E>) super.register();
    }
}
