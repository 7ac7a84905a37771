// Stand-in for Minecraft 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraft.client;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;

/** The client instance, with its colour tables. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final BlockColors blockColors = new BlockColors();
    private final ItemColors itemColors = new ItemColors();

    /** getInstance */
    public static Minecraft m_91087_() {
        // Never null here, since the instance is built when the class loads; in Minecraft it is
        // null until the client is constructed.
        return INSTANCE;
    }

    /** getBlockColors */
    public BlockColors m_91298_() {
        return blockColors;
    }

    public ItemColors getItemColors() {
        return itemColors;
    }
}
