/*
 * Applies a water staff's server-side effects for one input update: a pair of 40-tick effects
 * whenever m_20069_ holds, then up to three abilities chosen by the flags. The R branch affects
 * only entities within 7 that pass a 0.95 direction test. The C branch acts on the player alone.
 * The X branch pushes every other living entity within 8 regardless of where the player faces.
 */
package com.draratro.item;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;

public class WaterStaffItem extends Item {
    public WaterStaffItem(Properties properties) { super(properties); }

    public static void handleServerAbilities(ServerPlayer player, boolean rDown, boolean cPressed, boolean xPressed) {
        if (player.m_20069_()) {
            // Both effects last 40 ticks and are reapplied on every call while the condition
            // holds, so they lapse 40 ticks after the last such call; the second uses amplifier 9.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 40, 0, false, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 40, 9, false, false, true));
        }
        if (rDown) {
            Vec3 look = player.m_20154_();
            player.m_9236_().m_45976_(LivingEntity.class, player.m_20191_().m_82400_(7)).forEach(target -> {
                if (target != player) {
                    Vec3 toTarget = target.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                    if (look.m_82526_(toTarget) > 0.95) {
                        target.m_6469_(player.m_269291_().m_269425_(), 2.5f);
                        // The push takes the negated x and z of the look vector, the same
                        // arguments the X branch uses, with strength 0.8 here against 2.0 there.
                        target.m_147240_(0.8, -look.f_82479_, -look.f_82481_);
                    }
                }
            });
            // Particles sit two units out along the look vector's x and z, 1.5 above the player,
            // and appear whether or not any target qualified.
            player.m_284548_().m_8767_(ParticleTypes.f_123804_, player.m_20185_() + look.f_82479_ * 2, player.m_20186_() + 1.5, player.m_20189_() + look.f_82481_ * 2, 10, 0.3, 0.3, 0.3, 0.1);
        }
        if (cPressed) {
            player.m_5634_(3.0f);
            player.m_284548_().m_8767_(ParticleTypes.f_123748_, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 8, 0.4, 0.4, 0.4, 0.1);
        }
        if (xPressed) {
            Vec3 look = player.m_20154_();
            player.m_9236_().m_45976_(LivingEntity.class, player.m_20191_().m_82400_(8)).forEach(target -> {
                // No direction test here, unlike R, so every other living entity in the box is
                // pushed.
                if (target != player) target.m_147240_(2.0, -look.f_82479_, -look.f_82481_);
            });
            player.m_284548_().m_8767_(ParticleTypes.f_123769_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 30, 2.0, 0.5, 2.0, 0.1);
        }
    }
}
