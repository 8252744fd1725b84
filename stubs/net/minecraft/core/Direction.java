// Stand-in for Minecraft's Direction: the horizontal facings.
package net.minecraft.core;

public enum Direction {
    NORTH, SOUTH, WEST, EAST
}
