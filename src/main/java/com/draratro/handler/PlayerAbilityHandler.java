/*
 * Cancels damage to a player holding the Fire staff in either hand when the damage source has the
 * DamageTypeTags f_268745_ tag, and then calls m_20095_ on that player. It also cancels damage of
 * type DamageTypes f_268450_ when the Lightning staff is in either hand.
 */
package com.draratro.handler;

import com.draratro.item.FireStaffItem;
import com.draratro.item.LightningStaffItem;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * With no bus given, Forge uses its main event bus, where LivingHurtEvent is posted.
 */
@Mod.EventBusSubscriber(modid = "draratro")
public class PlayerAbilityHandler {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Only players are affected; hurt events for other living entities pass through unchanged.
        if (event.getEntity() instanceof Player player) {
            ItemStack mainHand = player.m_21205_();
            ItemStack offHand = player.m_21206_();
            // בדיקה אם אחת הידיים מחזיקה פריט אלמנטלי
            boolean holdingFire = mainHand.m_41720_() instanceof FireStaffItem || offHand.m_41720_() instanceof FireStaffItem;
            boolean holdingLightning = mainHand.m_41720_() instanceof LightningStaffItem || offHand.m_41720_() instanceof LightningStaffItem;

            // ביטול נזק מאש (Fire) ומברק (Lightning)
            if (holdingFire && event.getSource().m_269533_(DamageTypeTags.f_268745_)) {
                event.setCanceled(true);
                // This runs only on the cancelled path, not for other damage taken while holding
                // the staff.
                player.m_20095_();
            }

            // This check is independent of the fire rule, so holding both staffs applies both; a
            // second setCanceled(true) changes nothing further.
            if (holdingLightning && event.getSource().m_276093_(DamageTypes.f_268450_)) {
                event.setCanceled(true);
            }
        }
    }
}
