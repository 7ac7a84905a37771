// Stand-in for Forge 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    /** The loader here posts on one thread, so the work runs at once. */
    public void enqueueWork(Runnable work) {
        // Forge queues this and returns a future.
        work.run();
    }
}
