// Stand-in for Minecraft's StructureType: names the codec that reads a kind of structure.
package net.minecraft.world.level.levelgen.structure;

import java.util.function.Supplier;

public interface StructureType<S> {
    Supplier<S> codec();
}
