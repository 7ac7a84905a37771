// Stand-in for Minecraft 1.20.1, which no registry serves: only the members the library, the example and the tests use.
package net.minecraft;

import com.mojang.datafixers.DSL;
import com.mojang.datafixers.types.Type;

public class Util {
    /** fetchChoiceType: the datafixer type of that id. */
    public static Type<?> m_137456_(DSL.TypeReference reference, String choiceName) {
        // Builds a new Type for any reference and name, unlike Minecraft, which looks the choice
        // up in its data fixer schema.
        return new Type<>(reference, choiceName);
    }
}
