// Stand-in for Minecraft's DamageSources: makes the damage sources the mod deals.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    public DamageSource m_269425_() {
        return new DamageSource(DamageTypes.MAGIC, null);
    }

    public DamageSource m_269387_() {
        return new DamageSource(DamageTypes.ON_FIRE, null);
    }

    public DamageSource m_268989_() {
        return new DamageSource(DamageTypes.FALL, null);
    }

    /**
     * The direct entity is ignored; the game's source keeps it too.
     */
    public DamageSource m_269036_(Entity direct, Entity causing) {
        return new DamageSource(DamageTypes.MOB_ATTACK, causing);
    }
}
