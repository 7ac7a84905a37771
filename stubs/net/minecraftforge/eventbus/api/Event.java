// Stand-in for Forge 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraftforge.eventbus.api;

/**
 * Lacks Forge's cancellation and event results.
 */
public class Event {
}
