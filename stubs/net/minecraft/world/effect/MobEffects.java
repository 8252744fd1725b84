// Stand-in for Minecraft's MobEffects: slowness, water breathing and dolphin's grace.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect(), f_19608_ = new MobEffect(), f_19593_ = new MobEffect();
}
