/*
 * Builds and registers one menu type from a MenuSupplier and a feature flag set. On the client,
 * screen() queues a setup hook that links the registered type to a screen factory. wrapDelegate
 * wraps the result in a MenuEntry, and register() returns that type.
 */
package uwu.serenity.critter.stdlib.extras.menu;

import java.util.function.Supplier;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import uwu.serenity.critter.api.AbstractBuilder;
import uwu.serenity.critter.api.AbstractRegistrar;
import uwu.serenity.critter.api.BuilderCallback;
import uwu.serenity.critter.api.entry.Delegate;
import uwu.serenity.critter.platform.PlatformUtils;
import uwu.serenity.critter.utils.environment.Environment;

@SuppressWarnings("UnusedReturnValue")
public class MenuTypeBuilder<M extends AbstractContainerMenu, P> extends AbstractBuilder<MenuType<?>, MenuType<M>, P, MenuTypeBuilder<M, P>> {
    private final MenuType.MenuSupplier<M> factory;
    /**
     * Starts at FeatureFlags.f_244332_ and keeps it unless requiredFeatures is called.
     */
    private FeatureFlagSet flags = FeatureFlags.f_244332_;

    public MenuTypeBuilder(String name, AbstractRegistrar<MenuType<?>, ?> owner, P parent, BuilderCallback<MenuType<?>, MenuType<M>> callback, MenuType.MenuSupplier<M> factory) {
        super(name, owner, parent, callback);
        this.factory = factory;
    }

    /**
     * Replaces the current set rather than merging; with several calls, the last one wins.
     */
    public MenuTypeBuilder<M, P> requiredFeatures(FeatureFlagSet set) {
        flags = set;
        return this;
    }

    public <S extends Screen & MenuAccess<M>> MenuTypeBuilder<M, P> screen(Supplier<ScreenFactory<M, S>> screenFactory) {
        // The hook uses onSetup, not onRegister, and is added only on the client, so the screen
        // supplier is never invoked elsewhere.
        if (PlatformUtils.getEnvironment() == Environment.CLIENT) {
            onSetup(t -> {
                // The ScreenFactory's create method is passed as a method reference to
                // MenuScreens.m_96206_.
                MenuScreens.m_96206_(t, screenFactory.get()::create);
            });
        }

        return this;
    }

    @Override
    protected MenuType<M> createEntry() {
        return new MenuType<>(factory, flags);
    }

    @Override
    protected MenuEntry<M> wrapDelegate(Delegate<MenuType<M>> holder) {
        return new MenuEntry<>(key, holder, entryFlags);
    }

    @Override
    public MenuEntry<M> register() {
        return (MenuEntry<M>) super.register();
    }

    @FunctionalInterface
    public interface ScreenFactory<H extends AbstractContainerMenu, S extends Screen & MenuAccess<H>> {
        S create(H menu, Inventory inventory, Component title);
    }
}
