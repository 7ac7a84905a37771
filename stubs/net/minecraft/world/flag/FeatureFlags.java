// Stand-in for Minecraft 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraft.world.flag;

public class FeatureFlags {
    /** VANILLA_SET */
    public static final FeatureFlagSet f_244332_ = new FeatureFlagSet();
}
