/*
 * Platform-neutral queries and registration hooks: which side is running, whether this is a
 * development run, whether a mod is loaded, entity attribute registration and spawn egg creation.
 * Every method returns or does what the same-named method in PlatformUtilsImpl does, with
 * arguments passed in the same order.
 */
package uwu.serenity.critter.platform;

import dev.architectury.injectables.annotations.ExpectPlatform;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

import uwu.serenity.critter.RegistryManager;
import uwu.serenity.critter.platform.forge.PlatformUtilsImpl;
import uwu.serenity.critter.utils.environment.Environment;

public class PlatformUtils {
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static Environment getEnvironment() {
        return PlatformUtilsImpl.getEnvironment();
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static boolean isDevEnvironment() {
        return PlatformUtilsImpl.isDevEnvironment();
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static boolean modLoaded(String modid) {
        return PlatformUtilsImpl.modLoaded(modid);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static void registerEntityAttributes(RegistryManager manager, EntityType<?> type, AttributeSupplier.Builder attributesSupplier) {
        PlatformUtilsImpl.registerEntityAttributes(manager, type, attributesSupplier);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static SpawnEggItem createSpawnEggItem(Supplier<EntityType<?>> entityTypeSupplier, Item.Properties properties, int primaryColor, int secondaryColor) {
        return PlatformUtilsImpl.createSpawnEggItem(entityTypeSupplier, properties, primaryColor, secondaryColor);
    }
}
