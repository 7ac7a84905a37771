// Stand-in for Forge 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class ForgeHooks {
    /** Forge's table of the attributes that mods give their entity types. */
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> FORGE_ATTRIBUTES = new HashMap<>();

    public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> getAttributesView() {
        return Collections.unmodifiableMap(FORGE_ATTRIBUTES);
    }

    public static void modifyAttributes(List<IEventBus> modBuses) {
        EntityAttributeCreationEvent event = new EntityAttributeCreationEvent(FORGE_ATTRIBUTES);
        modBuses.forEach(bus -> bus.post(event));
    }
}
