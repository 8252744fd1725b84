package com.draratro.item;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;

/**
 * Server-side staff abilities. Holding right click draws a 10-block particle line along the look
 * and damages entities inside a narrow cone. C places one named entity in front of the player. All
 * the work sits in the static handler, which keeps no state between calls, so each call with
 * cPressed true spawns one more entity.
 */
public class CreationStaffItem extends Item {

    public CreationStaffItem(Properties properties) {
        super(properties);
    }

    public static void handleServerAbilities(ServerPlayer player, boolean rDown, boolean cPressed) {
        Vec3 look = player.m_20154_();
        Vec3 eyePos = player.m_146892_();

        // --- RIGHT CLICK (Item Beam - 10 Blocks) ---
        if (rDown) {
            // The tick counter throttles the sound to every fourth tick while the button is held.
            if (player.f_19797_ % 4 == 0) {
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11737_, SoundSource.PLAYERS, 1.0f, 2.0f);
            }

            // วาดเส้น 10 บล็อค
            for (int i = 1; i < 20; i++) {
                // i runs from 1 to 19, so points sit every 0.5 blocks from 0.5 to 9.5. For
                // example, i = 4 gives a distance of 2.0, and the line starts 0.2 below eye
                // height.
                double distance = i * 0.5;
                double pX = eyePos.f_82479_ + (look.f_82479_ * distance);
                double pY = (eyePos.f_82480_ - 0.2) + (look.f_82480_ * distance);
                double pZ = eyePos.f_82481_ + (look.f_82481_ * distance);

                // 1. เอฟเฟกต์หลักพุ่งตรงๆ
                player.m_284548_().m_8767_(ParticleTypes.f_123810_, pX, pY, pZ, 1, 0.0, 0.0, 0.0, 0.0);
                
                // 2. เอฟเฟกต์รอง สลับจังหวะ
                if (i % 2 == 0) {
                    player.m_284548_().m_8767_(ParticleTypes.f_175827_, pX, pY, pZ, 1, 0.0, 0.0, 0.0, 0.0);
                }
            }

            // พื้นที่โดนยิง 10 บล็อค
            player.m_9236_().m_45976_(LivingEntity.class, player.m_20191_().m_82400_(10.0)).forEach(target -> {
                if (target != player) {
                    Vec3 toTarget = target.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                    // The beam is only drawn, and hits come from this test. It checks the player's
                    // box grown by 10 against a 0.98 threshold, about 11 degrees, measured from
                    // the player's position rather than the eyes.
                    if (look.m_82526_(toTarget) > 0.98) {
                        target.m_6469_(player.m_269291_().m_269425_(), 8.0f);
                    }
                }
            });
        }

        // --- C (Spawn Guard) ---
        if (cPressed) {
            var golem = EntityType.f_20460_.m_20615_(player.m_9236_());
            // A null result means the entity could not be made, and then nothing is placed, played
            // or shown.
            if (golem != null) {
                // The entity is placed 2 blocks along the horizontal look at foot height. It is
                // added to the world only after it is set up, so it enters already named.
                golem.m_6027_(player.m_20185_() + look.f_82479_ * 2, player.m_20186_(), player.m_20189_() + look.f_82481_ * 2);
                golem.m_28887_(true);
                golem.m_6593_(Component.m_237113_("GUARD"));
                golem.m_20340_(true);
                player.m_9236_().m_7967_(golem);
                player.m_9236_().m_6263_(null, golem.m_20185_(), golem.m_20186_(), golem.m_20189_(), SoundEvents.f_12009_, SoundSource.PLAYERS, 1.0f, 1.0f);
                player.m_284548_().m_8767_(ParticleTypes.f_123747_, golem.m_20185_(), golem.m_20186_() + 1, golem.m_20189_(), 1, 0, 0, 0, 0);
            }
        }
    }
}
