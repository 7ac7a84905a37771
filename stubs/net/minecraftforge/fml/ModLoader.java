// Stand-in for Forge 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraftforge.fml;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.util.MutableHashedLinkedMap;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.NewRegistryEvent;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads mods as Forge does: records their ids, constructs each with its own mod event bus, then
 * posts on those buses the registry events, common setup and attribute creation, and builds every
 * creative tab's contents. Whoever starts it sets FMLEnvironment.dist first.
 */
public final class ModLoader {
    private ModLoader() {
    }

    public static void load(Class<?>... modClasses) {
        for (Class<?> modClass : modClasses) ModList.get().add(modClass.getAnnotation(Mod.class).value());

        List<IEventBus> buses = new ArrayList<>();
        // Mods are constructed one by one on this thread, in argument order; Forge constructs them
        // in parallel.
        for (Class<?> modClass : modClasses) {
            EventBus bus = new EventBus();
            buses.add(bus);
            FMLJavaModLoadingContext.setActive(new FMLJavaModLoadingContext(bus));
            try {
                modClass.getDeclaredConstructor().newInstance();
            } catch (InvocationTargetException e) {
                // A constructor's runtime exception escapes unchanged; Forge gathers construction
                // errors into a loading failure.
                if (e.getCause() instanceof RuntimeException cause) throw cause;
                throw new IllegalStateException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            } finally {
                FMLJavaModLoadingContext.setActive(null);
            }
        }

        post(buses, new NewRegistryEvent());
        for (Registry<?> registry : toList(BuiltInRegistries.f_257047_)) {
            post(buses, new RegisterEvent(registry.key(), registry));
        }
        // Posted on one thread, bus by bus; Forge dispatches common setup to mods in parallel.
        post(buses, new FMLCommonSetupEvent());
        ForgeHooks.modifyAttributes(buses);
        buildCreativeTabs(buses);
    }

    /** Each tab's generator, then BuildCreativeModeTabContentsEvent on the generated entries. */
    private static void buildCreativeTabs(List<IEventBus> buses) {
        // Operator permission is fixed to false, so generators leave out operator-only items.
        var parameters = new CreativeModeTab.ItemDisplayParameters(FeatureFlags.f_244332_, false);
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            var entries = new MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility>();
            tab.displayItemsGenerator.accept(parameters, entries::put);
            var key = ResourceKey.m_135785_(Registries.f_279569_, BuiltInRegistries.CREATIVE_MODE_TAB.m_7981_(tab));
            post(buses, new BuildCreativeModeTabContentsEvent(key, parameters, entries));

            List<ItemStack> parent = new ArrayList<>(), search = new ArrayList<>();
            for (var entry : entries) {
                if (entry.getValue() != CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY) parent.add(entry.getKey());
                if (entry.getValue() != CreativeModeTab.TabVisibility.PARENT_TAB_ONLY) search.add(entry.getKey());
            }
            tab.displayItems = parent;
            tab.displayItemsSearchTab = search;
        }
    }

    private static <T> List<T> toList(Iterable<T> iterable) {
        List<T> list = new ArrayList<>();
        iterable.forEach(list::add);
        return list;
    }

    private static void post(List<IEventBus> buses, Event event) {
        buses.forEach(bus -> bus.post(event));
    }

    private static final class EventBus implements IEventBus {
        private final List<Listener<?>> listeners = new ArrayList<>();

        /**
         * receiveCancelled is ignored; Forge withholds cancelled events from listeners that pass
         * false.
         */
        @Override
        public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
            listeners.add(new Listener<>(priority, eventType, consumer));
            listeners.sort(Comparator.comparing(Listener::priority));
        }

        @Override
        public void post(Event event) {
            for (Listener<?> listener : List.copyOf(listeners)) listener.accept(event);
        }
    }

    private record Listener<T extends Event>(EventPriority priority, Class<T> type, Consumer<T> consumer) {
        void accept(Event event) {
            if (type.isInstance(event)) consumer.accept(type.cast(event));
        }
    }
}
