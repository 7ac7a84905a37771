/*
 * Forge-side client registrations: each method passes its arguments straight to the vanilla client
 * registries and keeps no bookkeeping of its own. Repeated calls for the same block, item or
 * entity type are left to those registries to handle.
 */
package uwu.serenity.critter.platform.forge;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public class ClientPlatformUtilsImpl {
    public static void registerRenderType(Block block, Supplier<RenderType> renderType) {
        // The supplier is evaluated here, so the render type must already be obtainable when this
        // registration runs.
        ItemBlockRenderTypes.setRenderLayer(block, renderType.get());
    }

    public static void registerColorProvider(Block block, BlockColor blockColor) {
        // The color is handed over first and the block second, the reverse of this method's
        // parameter order.
        Minecraft.m_91087_().m_91298_().m_92589_(blockColor, block);
    }

    public static void registerColorProvider(Item item, ItemColor itemColor) {
        Minecraft.m_91087_().getItemColors().m_92689_(itemColor, item);
    }

    public static <T extends Entity> void registerEntityRenderer(EntityType<T> entityType, EntityRendererProvider<? super T> provider) {
        EntityRenderers.m_174036_(entityType, provider);
    }
}
