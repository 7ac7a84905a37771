// Stand-in for Minecraft 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    /**
     * Ignores the context, unlike Minecraft, which takes its render dispatcher and font from it.
     */
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }
}
