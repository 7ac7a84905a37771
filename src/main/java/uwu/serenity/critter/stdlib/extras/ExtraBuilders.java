/*
 * Static helpers that start builders for sounds, menu types and recipe types on a caller-supplied
 * registrar. Each passes that registrar as both owner and parent, and uses its default callback
 * for registration.
 */
package uwu.serenity.critter.stdlib.extras;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;

import uwu.serenity.critter.api.generic.Registrar;
import uwu.serenity.critter.stdlib.extras.menu.MenuTypeBuilder;
import uwu.serenity.critter.stdlib.extras.recipe.CustomRecipeBuilder;
import uwu.serenity.critter.stdlib.extras.sounds.SoundBuilder;

public final class ExtraBuilders {
    /**
     * Private so the class cannot be instantiated; it only holds static methods.
     */
    private ExtraBuilders() {}

    public static SoundBuilder<Registrar<SoundEvent>> sound(Registrar<SoundEvent> registrar, String name) {
        return new SoundBuilder<>(name, registrar, registrar, registrar.getDefaultCallback());
    }

    public static <M extends AbstractContainerMenu> MenuTypeBuilder<M, Registrar<MenuType<?>>> menu(Registrar<MenuType<?>> registrar, String name, MenuType.MenuSupplier<M> factory) {
        return new MenuTypeBuilder<>(name, registrar, registrar, registrar.getDefaultCallback(), factory);
    }

    public static <R extends Recipe<?>> CustomRecipeBuilder<R, Registrar<RecipeType<?>>> recipeType(Registrar<RecipeType<?>> registrar, String name) {
        return new CustomRecipeBuilder<>(name, registrar, registrar, registrar.getDefaultCallback());
    }
}
