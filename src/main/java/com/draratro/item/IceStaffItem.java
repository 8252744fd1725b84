package com.draratro.item;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class IceStaffItem extends Item {
    /**
     * One shared background daemon thread only waits out the delay, so it never keeps the game
     * from exiting. The world edit itself is handed back to the server thread.
     */
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });

    public IceStaffItem(Properties properties) {
        super(properties);
    }

    public static void handleServerAbilities(ServerPlayer player, boolean rDown, boolean cPressed, boolean xPressed) {
        Vec3 look = player.m_20154_();

        // --- RIGHT CLICK (Frost Breath) ---
        if (rDown) {
            player.m_9236_().m_45976_(LivingEntity.class, player.m_20191_().m_82400_(6.0)).forEach(target -> {
                if (target != player) {
                    Vec3 toTarget = target.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                    if (look.m_82526_(toTarget) > 0.95) {
                        target.m_6469_(player.m_269291_().m_269425_(), 2.0f);
                        // 60 ticks is 3 seconds at amplifier 3.
                        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 3));
                    }
                }
            });
            player.m_284548_().m_8767_(ParticleTypes.f_175821_, 
                player.m_20185_() + look.f_82479_, player.m_20186_() + 1.5, player.m_20189_() + look.f_82481_, 5, 0.3, 0.3, 0.3, 0.05);
        }

        // --- C (Blizzard) ---
        if (cPressed) {
            player.m_9236_().m_45976_(LivingEntity.class, player.m_20191_().m_82400_(5.0)).forEach(target -> {
                if (target != player) {
                    target.m_6469_(player.m_269291_().m_269425_(), 3.0f);
                    // 100 ticks is 5 seconds, with the much stronger amplifier 10.
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 10));
                }
            });
            player.m_284548_().m_8767_(ParticleTypes.f_123751_, 
                player.m_20185_(), player.m_20186_(), player.m_20189_(), 20, 2.0, 0.5, 2.0, 0.0);
        }

        // --- X (Ice Floor 3x3, melts after 10 seconds) ---
        if (xPressed) {
            // The floor is one block below the player's feet, in a 3x3 pattern centred under them.
            BlockPos playerPos = player.m_20183_().m_7495_();
            // The melt happens in this level even if the player has left it by then.
            ServerLevel level = player.m_284548_();
            for (int x = -1; x <= 1; x++) {
                for (int z = -1; z <= 1; z++) {
                    BlockPos targetPos = playerPos.m_7918_(x, 0, z).m_7949_();
                    BlockState replaced = player.m_9236_().m_8055_(targetPos);
                    // Only air or this fluid gets replaced, and only those cells get a removal
                    // scheduled.
                    if (player.m_9236_().m_46859_(targetPos) || replaced.m_60713_(Blocks.f_49990_)) {
                        player.m_9236_().m_46597_(targetPos, Blocks.f_50126_.m_49966_());
                        SCHEDULER.schedule(() -> {
                            // Block changes have to run on the server thread, so the timer task
                            // hands the edit back to it.
                            level.m_7654_().execute(() -> {
                                // The ice turns back into the air or water it replaced, but only if
                                // the block at that spot is still ice. If it was replaced in the
                                // meantime, it is kept.
                                if (level.m_8055_(targetPos).m_60713_(Blocks.f_50126_)) {
                                    level.m_46597_(targetPos, replaced);
                                }
                            });
                        }, 10, TimeUnit.SECONDS);
                    }
                }
            }
        }
    }
}
