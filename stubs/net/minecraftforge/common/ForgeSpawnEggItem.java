// Stand-in for Forge 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

/** A spawn egg whose entity type is read when asked for, so it may be registered after the egg. */
public class ForgeSpawnEggItem extends SpawnEggItem {
    private final Supplier<EntityType<?>> typeSupplier;

    /**
     * Unlike Forge, the egg is not queued for the lookup of eggs by entity type.
     */
    public ForgeSpawnEggItem(Supplier<EntityType<?>> type, int backgroundColor, int highlightColor, Item.Properties props) {
        super(null, backgroundColor, highlightColor, props);
        this.typeSupplier = type;
    }

    @Override
    public EntityType<?> getDefaultType() {
        return typeSupplier.get();
    }
}
