/*
 * Runs the server side of one staff's two abilities, chosen by the flags the caller passes in. The
 * first, as its comment says, removes entities the player looks straight at within a box grown by
 * 15. The second heals the player, then any other entity within 10 that passes a looser direction
 * test. Both branches use one look vector read at the start, and both may run in one call, in that
 * order. Heal sound and particles go through a shared helper.
 */
package com.draratro.item;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;

public class UltimateStaffItem extends Item {
    public UltimateStaffItem(Properties properties) { super(properties); }

    /**
     * The look vector is read once and reused by both branches, so both test against the same
     * facing even though they search boxes of different sizes.
     */
    public static void handleServerAbilities(ServerPlayer player, boolean rDown, boolean cPressed) {
        Vec3 look = player.m_20154_();

        // R: kill the entity the player is looking straight at
        if (rDown) {
            // The player's own box grown by 15 always contains the player, which is why the
            // identity check follows.
            player.m_9236_().m_45976_(LivingEntity.class, player.m_20191_().m_82400_(15)).forEach(target -> {
                if (target != player) {
                    Vec3 toTarget = target.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                    // The threshold 0.99 is stricter than the 0.95 used by the heal branch, so any
                    // entity that passes here would also pass there, but not the reverse.
                    if (look.m_82526_(toTarget) > 0.99) {
                        player.m_284548_().m_8767_(ParticleTypes.f_123755_, target.m_20185_(), target.m_20186_()+1, target.m_20189_(), 15, 0.2, 0.5, 0.2, 0.05);
                        player.m_284548_().m_8767_(ParticleTypes.f_123771_, target.m_20185_(), target.m_20186_()+1, target.m_20189_(), 15, 0.3, 0.6, 0.3, 0.1);
                        player.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_12556_, SoundSource.PLAYERS, 1.0F, 0.5F);
                        target.m_6074_();
                    }
                }
            });
        }

        // C: Ultimate Heal
        if (cPressed) {

            // The player is healed and shown effects before the search, so this happens even when
            // no other entity qualifies.
            player.m_21153_(player.m_21233_());

            player.m_36324_().m_38705_(20);

            playHealEffects(player);

            player.m_9236_().m_45976_(LivingEntity.class, player.m_20191_().m_82400_(10)).forEach(target -> {
                if (target != player) {

                    Vec3 toTarget = target.m_20182_().m_82546_(player.m_20182_()).m_82541_();

                    // Same direction test as the kill branch, but with a lower threshold over a
                    // smaller box of 10.
                    if (look.m_82526_(toTarget) > 0.95) {
                        target.m_21153_(target.m_21233_());
                        playHealEffects(target);
                    }
                }
            });
        }
    }

    private static void playHealEffects(LivingEntity entity) {
        // The casts to ServerLevel below are reached only when f_46443_ is false, so this early
        // return guards them.
        if (entity.m_9236_().f_46443_) return;

        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12513_, SoundSource.PLAYERS, 1.0f, 1.0f);

        ((ServerLevel) entity.m_9236_()).m_8767_(ParticleTypes.f_123748_, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(), 10, 0.5, 0.5, 0.5, 0.1);
        ((ServerLevel) entity.m_9236_()).m_8767_(ParticleTypes.f_123751_, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(), 10, 0.5, 0.5, 0.5, 0.1);

    }
}
