package com.draratro.item;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;

/**
 * Server-side staff abilities. Right click draws a 10-block line of particles and damages entities
 * in a cone. C pulls entities in a wider cone toward a point 5 blocks ahead of the eyes. The
 * handler is static and keeps no state, and the player's tick counter only throttles sounds.
 */
public class DestructionStaffItem extends Item {

    public DestructionStaffItem(Properties properties) {
        super(properties);
    }

    public static void handleServerAbilities(ServerPlayer player, boolean rDown, boolean cPressed, boolean xPressed) {
        Vec3 look = player.m_20154_();
        Vec3 eyePos = player.m_146892_();

        // --- RIGHT CLICK (Focused Beam - 10 Blocks) ---
        if (rDown) {
            if (player.f_19797_ % 4 == 0) {
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11738_, SoundSource.PLAYERS, 1.0f, 0.5f);
            }

            // วาดเส้น 10 บล็อค (ทุกๆ 0.5)
            for (int i = 1; i < 20; i++) {
                double distance = i * 0.5;
                double pX = eyePos.f_82479_ + (look.f_82479_ * distance);
                double pY = (eyePos.f_82480_ - 0.2) + (look.f_82480_ * distance);
                double pZ = eyePos.f_82481_ + (look.f_82481_ * distance);

                // Only even i draw, so the 19 steps give 9 points at distances 1.0, 2.0, and so on
                // up to 9.0.
                if (i % 2 == 0) {
                    // ลำแสงหลัก
                    player.m_284548_().m_8767_(ParticleTypes.f_123765_, pX, pY, pZ, 1, 0.0, 0.0, 0.0, 0.0);
                    // เอฟเฟกต์เสริม
                    player.m_284548_().m_8767_(ParticleTypes.f_123799_, pX, pY, pZ, 1, 0.02, 0.02, 0.02, 0.0);
                }
            }

            // ดาเมจเป้าหมายในแนวลำแสง ระยะ 10 บล็อค
            player.m_9236_().m_45976_(LivingEntity.class, player.m_20191_().m_82400_(10.0)).forEach(target -> {
                if (target != player) {
                    Vec3 toTarget = target.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                    // เพิ่มความแม่น (Dot Product 0.95)
                    if (look.m_82526_(toTarget) > 0.95) {
                        target.m_6469_(player.m_269291_().m_269425_(), 8.0f);
                    }
                }
            });
        }

        // --- C (Vacuum Suction) ---
        if (cPressed) {
            // จุดศูนย์กลางการดูด (Targeted Point - ไกล 5 บล็อค)
            Vec3 targetPos = eyePos.m_82549_(look.m_82490_(5.0));

            // Entities are chosen by their direction from the player's position. They are pulled
            // toward targetPos, which is measured from the eyes instead.
            player.m_9236_().m_45976_(LivingEntity.class, player.m_20191_().m_82400_(10.0)).forEach(target -> {
                if (target != player) {
                    Vec3 toTargetEntity = target.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                    // 0.90 allows about 26 degrees off the look, a looser cone than the beam's
                    // 0.95, which allows about 18.
                    if (look.m_82526_(toTargetEntity) > 0.90) {
                        // ดูดเข้าหาจุด targetPos
                        Vec3 pullDirection = targetPos.m_82546_(target.m_20182_()).m_82541_().m_82490_(0.8);
                        // The pull replaces the velocity with a unit vector toward targetPos
                        // scaled to 0.8, so the speed is the same at any distance. An entity
                        // already past the point is pulled back toward it.
                        target.m_20256_(pullDirection);
                        target.f_19864_ = true;
                        target.f_19789_ = 0;

                        player.m_284548_().m_8767_(ParticleTypes.f_123760_, target.m_20185_(), target.m_20186_() + 1, target.m_20189_(), 2, 0, 0, 0, 0);
                        // The sound throttle runs per target, so on every tenth tick each pulled
                        // entity plays one.
                        if (player.f_19797_ % 10 == 0) {
                            player.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.0f);
                        }
                    }
                }
            });
        }
    }
}
