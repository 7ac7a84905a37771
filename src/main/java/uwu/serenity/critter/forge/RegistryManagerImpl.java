/*
 * Queues registrations and acts on Forge mod-bus events. NewRegistryEvent creates the custom
 * registries. RegisterEvent registers each queued entry of the matching registry, fills its
 * Delegate and runs its ON_REGISTER callback. Common setup runs the ON_SETUP callbacks, and the
 * attribute and creative-tab events hand over collected data. Listeners are added in the
 * constructor, so the manager must be made while a mod is loading. Entries queued after their
 * registry's RegisterEvent are never registered.
 */
package uwu.serenity.critter.forge;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.NewRegistryEvent;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryBuilder;

import org.jetbrains.annotations.ApiStatus;

import uwu.serenity.critter.RegistryManager;

/**
 * The Forge RegistryManager: it listens on the event bus of the mod being constructed and
 * registers the queued entries when Forge posts the registration events.
 */
@ApiStatus.Internal
@SuppressWarnings("unchecked")
public class RegistryManagerImpl extends RegistryManager {
    /**
     * Filled by PlatformUtilsImpl.registerEntityAttributes, handed to Forge on
     * EntityAttributeCreationEvent.
     */
    public Map<EntityType<?>, AttributeSupplier.Builder> entityAttributeMap;

    /**
     * Queue order is the order in which entries are registered within each registry.
     */
    private final List<Registration<?, ?>> registrations = new ArrayList<>();
    /** Registered values by key, in registration order, for the setup callbacks. */
    private final Map<ResourceKey<?>, Object> registered = new LinkedHashMap<>();

    protected RegistryManagerImpl(String modid) {
        super(modid);
        // The event bus of the mod currently being loaded; outside mod loading there is none to
        // listen on.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.addListener(EventPriority.NORMAL, false, NewRegistryEvent.class, this::onNewRegistry);
        bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, this::onRegister);
        bus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class, this::onCommonSetup);
        bus.addListener(EventPriority.NORMAL, false, EntityAttributeCreationEvent.class, this::onEntityAttributes);
        // Passes the tab key, permission state, feature flags and mutable entry map through to
        // creativeTabs.apply.
        bus.addListener(EventPriority.NORMAL, false, BuildCreativeModeTabContentsEvent.class,
                event -> creativeTabs.apply(event.getTabKey(), event.hasPermissions(), event.getFlags(), event.getEntries()));
    }

    /**
     * Each call makes a new manager with its own set of listeners.
     */
    public static RegistryManager _getInstance(String modid) {
        return new RegistryManagerImpl(modid);
    }

    @Override
    protected <R> void createRegistry(ResourceKey<? extends Registry<R>> key) {
        // Nothing to do yet: RegistryManager lists the key in customRegistries, and the registry is
        // made from that list when Forge posts NewRegistryEvent.
    }

    @Override
    protected <R, T extends R> void register(Registration<R, T> entry) {
        // Only queues the entry; nothing reaches Forge until RegisterEvent for that registry.
        registrations.add(entry);
    }

    private void onNewRegistry(NewRegistryEvent event) {
        for (ResourceKey<? extends Registry<?>> key : customRegistries) {
            // Each custom registry is built with nothing set but its name.
            event.create(new RegistryBuilder<>().setName(key.m_135782_()));
        }
    }

    private void onRegister(RegisterEvent event) {
        for (Registration<?, ?> registration : registrations) {
            // Each registration is handled only in the event for its own registry.
            if (registration.registry().getKey().equals(event.getRegistryKey())) {
                registerEntry(event, registration);
            }
        }
    }

    private <R, T extends R> void registerEntry(RegisterEvent event, Registration<R, T> registration) {
        // The supplier is called here, at registration time. Its result is captured so that Forge,
        // the Delegate and the setup map all hold the same object.
        T value = registration.supplier().get();
        event.register(registration.registry().getKey(), registration.key().m_135782_(), () -> value);
        // Filled before the callback runs, so callback code that reads the entry sees the value.
        registration.holder().set(value);
        // Recorded in registration order for onCommonSetup.
        registered.put(registration.key(), value);

        // Null when no callback was set for this key; the cast is unchecked.
        var callback = (Consumer<T>) callbacks.get(CallbackType.ON_REGISTER, registration.key());
        if (callback != null) callback.accept(value);
    }

    private void onCommonSetup(FMLCommonSetupEvent event) {
        // Runs as enqueued work, which Forge executes serially after the setup event rather than
        // on the listener's own call.
        event.enqueueWork(() -> registered.forEach((key, value) -> {
            var callback = (Consumer<Object>) callbacks.get(CallbackType.ON_SETUP, key);
            if (callback != null) callback.accept(value);
        }));
    }

    private void onEntityAttributes(EntityAttributeCreationEvent event) {
        // Null when no attributes were ever collected, and then nothing is put.
        if (entityAttributeMap == null) return;
        // Each type is cast to the living-entity type the event requires.
        entityAttributeMap.forEach((type, builder) -> event.put((EntityType<? extends LivingEntity>) type, builder.m_22265_()));
    }
}
