// Stand-in for Minecraft's Registries: keys of the game's registries that the mod fills.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.levelgen.structure.StructureType;

public final class Registries {
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = ResourceKey.create("root", "creative_mode_tab");
    public static final ResourceKey<Registry<StructureType<?>>> f_256938_ = ResourceKey.create("root", "worldgen/structure_type");
}
