// Stand-in for Minecraft 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraft.network.chat;

public class Component {
    private final String key;

    private Component(String key) {
        this.key = key;
    }

    /** translatable */
    public static Component m_237115_(String key) {
        return new Component(key);
    }

    /** With no language loaded, a translatable component reads as its key. */
    public String getString() {
        return key;
    }
}
