package com.draratro.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Server-side staff abilities. Right click damages entities in a narrow cone, and C spawns a bolt
 * where the look meets a block up to 25 blocks away. X moves the player to the block before a
 * surface up to 15 blocks away and spawns a bolt there. The handler is static and keeps no state.
 * Both ray casts start at the eyes, stop on block colliders and pass through fluids.
 */
public class LightningStaffItem extends Item {

    public LightningStaffItem(Properties properties) {
        super(properties);
    }

    public static void handleServerAbilities(ServerPlayer player, boolean rDown, boolean cPressed, boolean xPressed) {
        Vec3 look = player.m_20154_();

        // --- RIGHT CLICK (Static Charge) ---
        if (rDown) {
            player.m_9236_().m_45976_(LivingEntity.class, player.m_20191_().m_82400_(8.0)).forEach(target -> {
                if (target != player) {
                    Vec3 toTarget = target.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                    // 0.97 allows about 14 degrees off the look, inside the player's box grown by
                    // 8.
                    if (look.m_82526_(toTarget) > 0.97) {
                        target.m_6469_(player.m_269291_().m_269425_(), 6.0f);
                    }
                }
            });
        }

        // --- C (Targeted Lightning) ---
        if (cPressed) {
            // ค้นหาจุดที่ยิง (25 บล็อค)
            BlockHitResult hitResult = player.m_9236_().m_45547_(new ClipContext(
                player.m_146892_(), player.m_146892_().m_82549_(look.m_82490_(25)), 
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
            
            // The hit result is used whether or not a block was hit, so a bolt is spawned even
            // when the look reaches no block within 25.
            BlockPos targetPos = hitResult.m_82425_();
            var bolt = EntityType.f_20465_.m_20615_(player.m_9236_());
            if (bolt != null) {
                bolt.m_20219_(Vec3.m_82539_(targetPos));
                player.m_9236_().m_7967_(bolt);
            }
        }

        // --- X (Lightning Step) ---
        if (xPressed) {
            BlockHitResult hitResult = player.m_9236_().m_45547_(new ClipContext(
                player.m_146892_(), player.m_146892_().m_82549_(look.m_82490_(15)), 
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
            
            // The player moves to the block in front of the hit face (above it for a floor),
            // centred on it at 0.5. With no hit this is the block before the 15-block end point.
            BlockPos targetPos = hitResult.m_82425_().m_121945_(hitResult.m_82434_());
            // y is the block's integer height, so the player stands at the bottom of that block.
            player.m_6021_(targetPos.m_123341_() + 0.5, targetPos.m_123342_(), targetPos.m_123343_() + 0.5);
            
            var bolt = EntityType.f_20465_.m_20615_(player.m_9236_());
            if (bolt != null) {
                // The bolt spawns in the same block the player was just moved into.
                bolt.m_20219_(Vec3.m_82539_(targetPos));
                player.m_9236_().m_7967_(bolt);
            }
        }
    }
}
