// Stand-in for Minecraft's DamageType: the kind of a damage source, named by a ResourceKey.
package net.minecraft.world.damagesource;

public final class DamageType {
}
