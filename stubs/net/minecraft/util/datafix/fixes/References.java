// Stand-in for Minecraft 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraft.util.datafix.fixes;

import com.mojang.datafixers.DSL;

public class References {
    /** BLOCK_ENTITY */
    public static final DSL.TypeReference f_16781_ = () -> "block_entity";
}
