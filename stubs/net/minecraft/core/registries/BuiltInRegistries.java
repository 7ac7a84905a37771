// Stand-in for Minecraft 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** The game's registries, held in the root registry in the order that the game registers into them. */
public class BuiltInRegistries {
    /** REGISTRY: the root registry of registries */
    public static final Registry<Registry<?>> f_257047_ = new Registry<>(ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "root")));
    public static final Registry<SoundEvent> SOUND_EVENT = register(Registries.SOUND_EVENT);
    /**
     * A plain registry here, so an unknown location gives null, unlike Minecraft's defaulted block
     * registry, which gives air.
     */
    public static final Registry<Block> BLOCK = register(Registries.f_256747_);
    public static final Registry<EntityType<?>> ENTITY_TYPE = register(Registries.f_256939_);
    /** ITEM */
    public static final Registry<Item> f_257033_ = register(Registries.f_256913_);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = register(Registries.f_256922_);
    public static final Registry<MenuType<?>> MENU = register(Registries.MENU);
    public static final Registry<RecipeType<?>> RECIPE_TYPE = register(Registries.RECIPE_TYPE);
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = register(Registries.f_256764_);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = register(Registries.f_279569_);

    static {
        // Fills the tab registry as the class loads, unlike Minecraft, which runs registry
        // bootstraps in a later bootstrap step.
        CreativeModeTabs.bootstrap(CREATIVE_MODE_TAB);
    }

    private static <T> Registry<T> register(ResourceKey<? extends Registry<T>> key) {
        return f_257047_.register(key.m_135782_(), new Registry<>(key));
    }
}
