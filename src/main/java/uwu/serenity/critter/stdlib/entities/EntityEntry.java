/*
 * Registry entry for an entity type that also holds the spawn egg entry its builder may have
 * produced, so callers can reach both from one object.
 */
package uwu.serenity.critter.stdlib.entities;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import uwu.serenity.critter.api.entry.Delegate;
import uwu.serenity.critter.api.entry.RegistryEntry;
import uwu.serenity.critter.api.entry.flags.EntryFlag;
import uwu.serenity.critter.stdlib.items.ItemEntry;

public class EntityEntry<E extends Entity> extends RegistryEntry<EntityType<E>> {
    /**
     * Null when no spawn egg callback ran before the entry was wrapped.
     */
    @Nullable
    private final ItemEntry<SpawnEggItem> spawnEgg;

    public EntityEntry(ResourceKey<? super EntityType<E>> key, Delegate<EntityType<E>> holder, Set<EntryFlag> entryFlags, @Nullable ItemEntry<SpawnEggItem> spawnEgg) {
        super(key, holder, entryFlags);
        this.spawnEgg = spawnEgg;
    }

    public E create(Level world) {
        // Resolves the delegate with get() on each call, then passes world to m_20615_.
        return get().m_20615_(world);
    }

    /**
     * May return null; check before use.
     */
    public ItemEntry<SpawnEggItem> getSpawnEgg() {
        return spawnEgg;
    }
}
