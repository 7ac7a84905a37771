/*
 * Loads test mods on the client and checks the extra builders. Creative tabs take their title,
 * icon and items from a registrar's item list. Sound events have either a fixed or a default
 * range. Menu types create menus and bind a screen. Recipe types are registered together with a
 * serializer, and loading fails when no serializer is given. Results are read from the shared
 * registries after load returns.
 */
package uwu.serenity.critter;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

import uwu.serenity.critter.api.entry.RegistryEntry;
import uwu.serenity.critter.stdlib.creativeTabs.CreativeTabRegistrar;
import uwu.serenity.critter.stdlib.extras.ExtraBuilders;
import uwu.serenity.critter.stdlib.extras.menu.MenuEntry;
import uwu.serenity.critter.stdlib.extras.recipe.RecipeEntry;
import uwu.serenity.critter.stdlib.items.ItemEntry;
import uwu.serenity.critter.stdlib.items.ItemRegistrar;

class ExtrasTest {
    /**
     * Records every type the serializer function receives, so the test can show it was called
     * once, with the registered type.
     */
    final List<RecipeType<?>> serializedTypes = new ArrayList<>();
    RegistryEntry<CreativeModeTab> tab;
    ItemEntry<Item> ruby, pearl;
    RegistryEntry<SoundEvent> fixed, variable;
    MenuEntry<TestMenu> menu;
    RecipeEntry<Recipe<Object>> recipe;

    /**
     * Passes no menu type to the superclass; the test checks only the id and the inventory.
     */
    static class TestMenu extends AbstractContainerMenu {
        final Inventory inventory;

        TestMenu(int id, Inventory inventory) {
            super(null, id);
            this.inventory = inventory;
        }
    }

    /**
     * The constructor matches the (menu, inventory, title) shape that a screen factory takes.
     */
    static class TestScreen extends Screen implements MenuAccess<TestMenu> {
        TestScreen(TestMenu menu, Inventory inventory, Component title) {
        }
    }

    @Test
    void creativeTabsTakeTheirTitleIconAndItems() {
        var manager = TestMod.load(Dist.CLIENT, m -> {
            var items = ItemRegistrar.create(m);
            ruby = items.entry("ruby", Item::new).register();
            pearl = items.entry("pearl", Item::new).register();
            var tabs = CreativeTabRegistrar.create(m);
            // The icon lambda reads ruby only when it is called, after registration, so the ruby's
            // value is set by then.
            tab = tabs.entry("gems").icon(() -> ruby.asStack()).displayItems(items.getItemList()).register();
            items.register();
            tabs.register();
        });

        // The title key is built from the namespace and the tab name, giving
        // itemGroup.<namespace>.gems.
        assertEquals("itemGroup." + manager.getNamespace() + ".gems", tab.get().displayName.getString());
        assertSame(ruby.get(), tab.get().iconGenerator.get().m_41720_());
        var shown = tab.get().displayItems.stream().map(ItemStack::m_41720_).toList();
        assertEquals(2, shown.size());
        // containsAll checks which items are shown but not their order.
        assertTrue(shown.containsAll(List.of(ruby.get(), pearl.get())));
    }

    @Test
    void soundsHaveAFixedOrAVariableRange() {
        var manager = TestMod.load(Dist.CLIENT, m -> {
            var sounds = m.getRegistrar(Registries.SOUND_EVENT);
            fixed = ExtraBuilders.sound(sounds, "boom").range(32.0).register();
            // With no range given, the sound gets a range that varies with volume.
            variable = ExtraBuilders.sound(sounds, "hum").register();
            sounds.register();
        });

        assertSame(fixed.get(), BuiltInRegistries.SOUND_EVENT.m_7745_(new ResourceLocation(manager.getNamespace(), "boom")));
        assertEquals(new ResourceLocation(manager.getNamespace(), "boom"), fixed.get().getLocation());
        assertEquals(32.0F, fixed.get().getRange(3.0F));
        // At volume 3.0 the fixed sound stays at 32, while the variable one gives 48, which is 16
        // per unit of volume.
        assertEquals(48.0F, variable.get().getRange(3.0F));
    }

    @Test
    void menusCreateThroughTheirTypeAndBindTheirScreen() {
        TestMod.load(Dist.CLIENT, m -> {
            var menus = m.getRegistrar(Registries.MENU);
            menu = ExtraBuilders.menu(menus, "chest", TestMenu::new)
                    .requiredFeatures(FeatureFlagSet.of())
                    .<TestScreen>screen(() -> TestScreen::new)
                    .register();
            menus.register();
        });

        var inventory = new Inventory();
        // The id 5 reaches containerId through the factory and the superclass constructor.
        var created = menu.create(5, inventory);
        assertEquals(5, created.containerId);
        assertSame(inventory, created.inventory);
        // assertSame shows that the very same flag set object is stored on the menu type.
        assertSame(FeatureFlagSet.of(), menu.get().requiredFeatures());
        assertNotNull(MenuScreens.getConstructor(menu.get()));
    }

    @Test
    void recipeTypesCarryTheirSerializer() {
        var manager = TestMod.load(Dist.CLIENT, m -> {
            var types = m.getRegistrar(Registries.RECIPE_TYPE);
            recipe = ExtraBuilders.<Recipe<Object>>recipeType(types, "grinding")
                    .serializer(type -> {
                        serializedTypes.add(type);
                        return new RecipeSerializer<>() {};
                    })
                    .build()
                    .register();
            types.register();
        });

        var location = new ResourceLocation(manager.getNamespace(), "grinding");
        // The type and its serializer are both registered under the same location.
        assertSame(recipe.get(), BuiltInRegistries.RECIPE_TYPE.m_7745_(location));
        assertSame(recipe.getSerializer(), BuiltInRegistries.RECIPE_SERIALIZER.m_7745_(location));
        assertEquals(List.of(recipe.get()), serializedTypes);
        // The type's string form is its location.
        assertEquals(location.toString(), recipe.get().toString());

        // A recipe type with no serializer makes the whole load fail with IllegalStateException.
        var refused = assertThrows(IllegalStateException.class, () -> TestMod.load(Dist.CLIENT, m -> {
            var types = m.getRegistrar(Registries.RECIPE_TYPE);
            ExtraBuilders.recipeType(types, "lonely").register();
            types.register();
        }));
        assertEquals("No serializer created for this recipe type", refused.getMessage());
    }
}
