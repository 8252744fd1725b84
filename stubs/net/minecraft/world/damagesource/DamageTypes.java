// Stand-in for Minecraft's DamageTypes: keys of the damage types the stand-in hands out.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;

public final class DamageTypes {
    public static final ResourceKey<DamageType> f_268450_ = key("lightning_bolt"), MAGIC = key("magic"),
            ON_FIRE = key("on_fire"), FALL = key("fall"), MOB_ATTACK = key("mob_attack");

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.create("damage_type", name);
    }
}
