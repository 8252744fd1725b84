// Stand-in for Minecraft's Direction: the six facings and their unit steps.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Comparator;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    final int stepX, stepY, stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    /** The facing whose step points most nearly along (x, y, z). */
    public static Direction nearest(double x, double y, double z) {
        return Arrays.stream(values()).max(Comparator.comparingDouble(d -> d.stepX * x + d.stepY * y + d.stepZ * z)).orElseThrow();
    }
}
