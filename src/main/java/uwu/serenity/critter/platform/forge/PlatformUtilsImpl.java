/*
 * Forge implementations behind PlatformUtils, reading state from FMLEnvironment and ModList and
 * building Forge spawn eggs. Entity attributes are not registered here; they are collected in a
 * map on the RegistryManagerImpl, which is created on first use.
 */
package uwu.serenity.critter.platform.forge;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.jetbrains.annotations.ApiStatus;

import uwu.serenity.critter.RegistryManager;
import uwu.serenity.critter.forge.RegistryManagerImpl;
import uwu.serenity.critter.utils.environment.Environment;

@ApiStatus.Internal
public class PlatformUtilsImpl {
    public static Environment getEnvironment() {
        // A switch expression without a default compiles only because CLIENT and DEDICATED_SERVER
        // are the only distributions; a dedicated server maps to SERVER.
        return switch (FMLEnvironment.dist) {
            case CLIENT -> Environment.CLIENT;
            case DEDICATED_SERVER -> Environment.SERVER;
        };
    }

    public static boolean isDevEnvironment() {
        // Any launch that is not production counts as development, so this is just the negated
        // production flag.
        return !FMLEnvironment.production;
    }

    public static boolean modLoaded(String modid) {
        return ModList.get().isLoaded(modid);
    }

    public static void registerEntityAttributes(RegistryManager manager, EntityType<?> type, AttributeSupplier.Builder attributesSupplier) {
        // The cast throws ClassCastException for any RegistryManager that is not a
        // RegistryManagerImpl.
        RegistryManagerImpl impl = ((RegistryManagerImpl) manager);
        if (impl.entityAttributeMap == null) {
            impl.entityAttributeMap = new HashMap<>();
        }
        // A second call for the same entity type replaces the earlier builder.
        impl.entityAttributeMap.put(type, attributesSupplier);
    }

    public static SpawnEggItem createSpawnEggItem(Supplier<EntityType<?>> entityTypeSupplier, Item.Properties properties, int primaryColor, int secondaryColor) {
        // ForgeSpawnEggItem takes the properties last, so the parameters are reordered here.
        return new ForgeSpawnEggItem(entityTypeSupplier, primaryColor, secondaryColor, properties);
    }
}
