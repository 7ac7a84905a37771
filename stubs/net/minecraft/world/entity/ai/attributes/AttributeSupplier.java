// Stand-in for Minecraft 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraft.world.entity.ai.attributes;

public class AttributeSupplier {
    public static class Builder {
        /** build */
        public AttributeSupplier m_22265_() {
            return new AttributeSupplier();
        }
    }
}
