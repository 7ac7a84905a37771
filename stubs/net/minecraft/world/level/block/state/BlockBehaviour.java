// Stand-in for Minecraft 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    protected final float destroyTime;
    protected final float explosionResistance;

    protected BlockBehaviour(Properties properties) {
        this.destroyTime = properties.destroyTime;
        this.explosionResistance = properties.explosionResistance;
    }

    public float defaultDestroyTime() {
        return destroyTime;
    }

    public float getExplosionResistance() {
        return explosionResistance;
    }

    public static class Properties {
        private float destroyTime;
        private float explosionResistance;

        /** of: fresh defaults */
        public static Properties m_284310_() {
            return new Properties();
        }

        /** copy: the properties of an existing block */
        public static Properties m_60926_(BlockBehaviour block) {
            return new Properties().destroyTime(block.destroyTime).explosionResistance(block.explosionResistance);
        }

        public Properties destroyTime(float destroyTime) {
            this.destroyTime = destroyTime;
            return this;
        }

        /**
         * A negative value is kept here, unlike Minecraft, which clamps the resistance to at least
         * zero.
         */
        public Properties explosionResistance(float explosionResistance) {
            this.explosionResistance = explosionResistance;
            return this;
        }
    }
}
