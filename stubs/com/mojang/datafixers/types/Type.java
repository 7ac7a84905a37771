// Stand-in for Mojang's DataFixerUpper, which no registry serves.
package com.mojang.datafixers.types;

import com.mojang.datafixers.DSL;

/** A datafixer type: here, the reference and the choice name that it was fetched for. */
public class Type<A> {
    private final DSL.TypeReference reference;
    private final String name;

    public Type(DSL.TypeReference reference, String name) {
        this.reference = reference;
        this.name = name;
    }

    @Override
    public String toString() {
        return reference.typeName() + "/" + name;
    }
}
