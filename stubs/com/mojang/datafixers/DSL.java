// Stand-in for Mojang's DataFixerUpper, which no registry serves.
package com.mojang.datafixers;

public interface DSL {
    interface TypeReference {
        String typeName();
    }
}
