// Stand-in for Forge 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer);

    void post(Event event);
}
