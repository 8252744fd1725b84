// Stand-in for Minecraft's PathNavigation: remembers the entity a mob was told to walk to.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
    private Entity target;

    /**
     * Always succeeds; Minecraft's returns false when no path is found.
     */
    public boolean m_5624_(Entity entity, double speed) {
        target = entity;
        return true;
    }

    public Entity getTargetEntity() {
        return target;
    }
}
