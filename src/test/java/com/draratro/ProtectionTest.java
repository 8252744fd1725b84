/*
 * Checks two protections on the server. A staff held in either hand refuses damage of its own
 * element. Golems named exactly GUARD follow the player and attack whoever fights it. Each test
 * starts its own Host. golem adds an iron golem at (x, 0, 0) to the server level and names it only
 * when name is non-null.
 */
package com.draratro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import standin.Host;

class ProtectionTest {

    @Test
    void fireAndLightningStaffsBlockTheirOwnDamageOnly() throws Exception {
        Player player = Host.start().serverPlayer;
        // fire comes from the player's own damage sources; lightning is built directly from its
        // damage type with no causing entity.
        DamageSource fire = player.m_269291_().m_269387_(), lightning = new DamageSource(DamageTypes.f_268450_, null);
        assertTrue(player.m_6469_(fire, 1));
        // The fire staff goes in the off hand, so this check shows that either hand counts.
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(DraraTro.FIRE_STAFF.get()));
        player.m_20254_(5);
        // Even after m_20254_(5), fire damage is refused and the player is not on fire.
        assertFalse(player.m_6469_(fire, 1));
        assertFalse(player.isOnFire());
        // Lightning and the other source still hurt, because the fire staff blocks only fire.
        assertTrue(player.m_6469_(lightning, 1));
        assertTrue(player.m_6469_(player.m_269291_().m_269425_(), 1));

        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(DraraTro.LIGHTNING_STAFF.get()));
        assertFalse(player.m_6469_(lightning, 1));
        // Three accepted hits of 1 each leave 20 − 3 = 17; the two refused hits took nothing.
        assertEquals(17, player.getHealth());
    }

    static IronGolem golem(Host host, String name, double x) {
        IronGolem golem = EntityType.f_20460_.m_20615_(host.serverLevel);
        golem.m_6027_(x, 0, 0);
        if (name != null) {
            golem.m_6593_(Component.m_237113_(name));
        }
        host.serverLevel.m_7967_(golem);
        return golem;
    }

    @Test
    void guardGolemsFollowThePlayerAndAttackItsTarget() throws Exception {
        Host host = Host.start();
        // The names differ only in case: Guard does not match GUARD, and the test expects that
        // golem to stay idle.
        IronGolem guard = golem(host, "GUARD", 10), nearGuard = golem(host, "GUARD", 3), other = golem(host, "Guard", 10);
        IronGolem attacker = golem(host, null, -10), attacked = golem(host, null, -15);
        // The unnamed attacker hurts the player, which makes it the target the guards take on.
        host.serverPlayer.m_6469_(attacker.m_269291_().m_269036_(attacker, attacker), 1);
        host.tick();
        // Only the guard 10 blocks away paths to the player; the one 3 away does not, yet both
        // target the attacker.
        assertEquals(host.serverPlayer, guard.m_21573_().getTargetEntity());
        assertNull(nearGuard.m_21573_().getTargetEntity());
        assertEquals(attacker, guard.getTarget());
        assertEquals(attacker, nearGuard.getTarget());

        attacked.m_6469_(host.serverPlayer.m_269291_().m_269036_(host.serverPlayer, host.serverPlayer), 1);
        // After the player hits attacked, nine ticks keep the old target and the tenth switches
        // it.
        for (int i = 0; i < 9; i++) {
            host.tick();
        }
        assertEquals(attacker, guard.getTarget());
        host.tick();
        assertEquals(attacked, guard.getTarget());
        // The golem named Guard neither targets anyone nor paths anywhere.
        assertNull(other.getTarget());
        assertNull(other.m_21573_().getTargetEntity());
    }
}
