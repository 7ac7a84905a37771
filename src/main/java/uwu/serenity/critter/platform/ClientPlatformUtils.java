/*
 * Client-side registration entry points for block render types, block and item color providers,
 * and entity renderers. Each method passes its arguments unchanged to the same-named static method
 * of ClientPlatformUtilsImpl in the Forge package. Callers stay platform-neutral while the Forge
 * class does the work.
 */
package uwu.serenity.critter.platform;

import dev.architectury.injectables.annotations.ExpectPlatform;

import java.util.function.Supplier;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import uwu.serenity.critter.platform.forge.ClientPlatformUtilsImpl;

public class ClientPlatformUtils {
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static void registerRenderType(Block block, Supplier<RenderType> renderType) {
        // The supplier is passed on unevaluated; ClientPlatformUtilsImpl calls it during this same
        // call.
        ClientPlatformUtilsImpl.registerRenderType(block, renderType);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static void registerColorProvider(Block block, BlockColor blockColor) {
        ClientPlatformUtilsImpl.registerColorProvider(block, blockColor);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static void registerColorProvider(Item item, ItemColor itemColor) {
        ClientPlatformUtilsImpl.registerColorProvider(item, itemColor);
    }


    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static <T extends Entity> void registerEntityRenderer(EntityType<T> entityType, EntityRendererProvider<? super T> provider) {
        ClientPlatformUtilsImpl.registerEntityRenderer(entityType, provider);
    }
}
