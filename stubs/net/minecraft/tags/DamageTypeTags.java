// Stand-in for Minecraft's DamageTypeTags: the damage type tags the mod checks.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public final class DamageTypeTags {
    /**
     * Holds only on_fire; Minecraft's tag also lists lava, in_fire and others.
     */
    public static final TagKey<DamageType> f_268745_ = new TagKey<>(new ResourceLocation("is_fire"), Set.of(DamageTypes.ON_FIRE));
}
