// Stand-in for Minecraft's JigsawStructure: its codec here only makes an instance; no world generation.
package net.minecraft.world.level.levelgen.structure.structures;

import java.util.function.Supplier;

public class JigsawStructure {
    public static final Supplier<JigsawStructure> f_227604_ = JigsawStructure::new;
}
