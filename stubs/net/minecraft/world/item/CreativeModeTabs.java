// Stand-in for Minecraft 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    /** SPAWN_EGGS */
    public static final ResourceKey<CreativeModeTab> f_256731_ = ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("minecraft", "spawn_eggs"));

    /**
     * Registers only the spawn-egg tab, without icon or contents, unlike Minecraft.
     */
    public static void bootstrap(Registry<CreativeModeTab> registry) {
        registry.register(f_256731_.m_135782_(), new CreativeModeTab.Builder(CreativeModeTab.Row.BOTTOM, 4)
                .m_257941_(Component.m_237115_("itemGroup.spawnEggs"))
                .m_257652_());
    }
}
