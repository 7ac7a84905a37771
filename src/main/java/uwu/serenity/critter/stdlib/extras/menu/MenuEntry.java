/*
 * Registry entry for a menu type, adding a create shortcut that makes a menu from the resolved
 * type.
 */
package uwu.serenity.critter.stdlib.extras.menu;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import uwu.serenity.critter.api.entry.Delegate;
import uwu.serenity.critter.api.entry.RegistryEntry;
import uwu.serenity.critter.api.entry.flags.EntryFlag;

/** A menu type backed by a {@link Delegate} */
public class MenuEntry<M extends AbstractContainerMenu> extends RegistryEntry<MenuType<M>> {
    public MenuEntry(ResourceKey<? super MenuType<M>> key, Delegate<MenuType<M>> holder, Set<EntryFlag> entryFlags) {
        super(key, holder, entryFlags);
    }

    /**
     * Resolves the delegate with get() on each call, then passes the window id and player
     * inventory to m_39985_.
     */
    public M create(int id, Inventory inventory) {
        return get().m_39985_(id, inventory);
    }
}
