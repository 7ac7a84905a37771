// Stand-in for Forge 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraftforge.fml;

import java.util.LinkedHashSet;
import java.util.Set;

/** The ids of the mods that the loader loaded. */
public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> mods = new LinkedHashSet<>();

    public static ModList get() {
        // Never null here; Forge returns null before mod discovery.
        return INSTANCE;
    }

    public boolean isLoaded(String modid) {
        return mods.contains(modid);
    }

    void add(String modid) {
        mods.add(modid);
    }
}
