// Stand-in for Forge 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

/** The side that runs, and whether this is a production launch; whoever starts the loader sets them. */
public class FMLEnvironment {
    /**
     * Null until set, unlike Forge's final field.
     */
    public static Dist dist;
    public static boolean production;
}
