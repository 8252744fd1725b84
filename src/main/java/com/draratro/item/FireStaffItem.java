package com.draratro.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.phys.Vec3;

/**
 * Server-side staff abilities. Holding right click damages entities in a cone in front of the
 * player and now and then sets a fire block ahead. C hits every entity nearby and throws it away
 * from the player. The handler is static and keeps no state.
 */
public class FireStaffItem extends Item {

    public FireStaffItem(Properties properties) {
        super(properties);
    }

    public static void handleServerAbilities(ServerPlayer player, boolean rDown, boolean cPressed, boolean xPressed) {
        Vec3 look = player.m_20154_();

        // --- RIGHT CLICK (Ignite + Flame Trail) ---
        if (rDown) {
            player.m_9236_().m_45976_(LivingEntity.class, player.m_20191_().m_82400_(5.0)).forEach(target -> {
                if (target != player) {
                    Vec3 toTarget = target.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                    // The cone allows about 23 degrees off the look, inside the player's box grown
                    // by 5.
                    if (look.m_82526_(toTarget) > 0.92) {
                        target.m_20254_(3);
                        target.m_6469_(player.m_269291_().m_269387_(), 2.0f);
                    }
                }
            });
            
            if (player.f_19797_ % 3 == 0) {
                // The spot is 4 blocks ahead horizontally and 1 plus 2 times the vertical look
                // above the feet. For example, at (0, 64, 0) looking level along +X it is (4, 65,
                // 0). Fire goes there only if that cell is empty and the block below it, at foot
                // level, passes the check.
                BlockPos firePos = BlockPos.m_274561_(
                    player.m_20185_() + look.f_82479_ * 4, player.m_20186_() + 1 + look.f_82480_ * 2, player.m_20189_() + look.f_82481_ * 4);
                if (player.m_9236_().m_46859_(firePos) && player.m_9236_().m_8055_(firePos.m_7495_()).m_280296_()) {
                    player.m_9236_().m_46597_(firePos, BaseFireBlock.m_49245_(player.m_9236_(), firePos));
                }
            }
        }

        // --- C (Fire Circle Blast) ---
        if (cPressed) {
            player.m_9236_().m_45976_(LivingEntity.class, player.m_20191_().m_82400_(6.0)).forEach(target -> {
                if (target != player) {
                    target.m_20254_(5);
                    target.m_6469_(player.m_269291_().m_269036_(player, player), 4.0f);
                    // Knockback
                    Vec3 knockback = target.m_20182_().m_82546_(player.m_20182_()).m_82541_().m_82490_(1.5);
                    // The push uses only the horizontal parts of a 1.5-long vector from the player
                    // to the target, with a fixed 0.5 upward.
                    target.m_20334_(knockback.f_82479_, 0.5, knockback.f_82481_);
                }
            });
        }
    }
}
