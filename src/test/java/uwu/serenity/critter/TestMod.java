/*
 * Runs one mod load per call: load stores the side and body and bumps loads before ModLoader.load,
 * because the constructor reads both. The constructor names the manager mod1, mod2 and so on, and
 * leaves it in manager for load to return.
 */
package uwu.serenity.critter;

import java.util.function.Consumer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

/** A mod whose constructor runs a test's body, each load under a namespace of its own. */
@Mod("critter_test")
public class TestMod {
    private static Consumer<RegistryManager> body;
    private static RegistryManager manager;
    private static int loads;

    public TestMod() {
        manager = RegistryManager.create("mod" + loads);
        body.accept(manager);
    }

    static RegistryManager load(Dist dist, Consumer<RegistryManager> body) {
        FMLEnvironment.dist = dist;
        TestMod.body = body;
        loads++;
        ModLoader.load(TestMod.class);
        return manager;
    }
}
