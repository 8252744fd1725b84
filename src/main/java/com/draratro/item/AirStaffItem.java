package com.draratro.item;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;

/**
 * Server-side staff abilities. Three input flags drive the static handler, and the class keeps no
 * state, so each call works only from the player passed in. The flags are checked one after
 * another in the order right click, C, X, so a single call can fire more than one ability.
 */
public class AirStaffItem extends Item {

    public AirStaffItem(Properties properties) {
        super(properties);
    }

    public static void handleServerAbilities(ServerPlayer player, boolean rDown, boolean cPressed, boolean xPressed) {
        Vec3 look = player.m_20154_();

        // --- RIGHT CLICK ---
        if (rDown) {
            // Candidates come from the player's box grown by 6 on every side, so the box corners
            // reach farther than 6. The dot test then keeps only those within about 18 degrees of
            // the look.
            player.m_9236_().m_45976_(LivingEntity.class, player.m_20191_().m_82400_(6.0)).forEach(target -> {
                if (target != player) {
                    Vec3 toTarget = target.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                    if (look.m_82526_(toTarget) > 0.95) {
                        target.m_6469_(player.m_269291_().m_269425_(), 3.0f);
                        // The direction arguments are the negated horizontal look components, so
                        // the push runs along the look.
                        target.m_147240_(1.2, -look.f_82479_, -look.f_82481_);
                    }
                }
            });
            player.m_284548_().m_8767_(ParticleTypes.f_123796_, 
                player.m_20185_() + look.f_82479_, player.m_20186_() + 1.5, player.m_20189_() + look.f_82481_, 5, 0.2, 0.2, 0.2, 0.05);
        }

        // --- C ---
        if (cPressed) {
            player.m_9236_().m_45976_(LivingEntity.class, player.m_20191_().m_82400_(5.0)).forEach(target -> {
                if (target != player) {
                    target.m_6469_(player.m_269291_().m_269425_(), 4.0f);
                    // Replaces the target's velocity with a straight-up 1.0, dropping any
                    // horizontal motion it had.
                    target.m_20334_(0, 1.0, 0);
                }
            });
            player.m_284548_().m_8767_(ParticleTypes.f_123759_, 
                player.m_20185_(), player.m_20186_(), player.m_20189_(), 15, 1.0, 0.5, 1.0, 0.1);
        }

        // --- X (DASH) ---
        if (xPressed) {
            // Dash ไปข้างหน้า
            player.m_20334_(look.f_82479_ * 2.5, 1.2, look.f_82481_ * 2.5);
            // Marks the new velocity as changed so that it is sent to the player's client.
            player.f_19864_ = true;
        }
    }
}
