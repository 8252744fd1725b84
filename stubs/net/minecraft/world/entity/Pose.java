// Stand-in for Minecraft's Pose: how an entity's body is held.
package net.minecraft.world.entity;

public enum Pose {
    STANDING, FALL_FLYING
}
