// Stand-in for Minecraft 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraft.core;

public class BlockPos {
    private final int x;
    private final int y;
    private final int z;

    /**
     * Keeps the coordinates with no getters, unlike Minecraft's BlockPos, which exposes them.
     */
    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
