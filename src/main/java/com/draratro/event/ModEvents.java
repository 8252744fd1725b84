/*
 * Runs once per player tick at the END phase and splits on the level's f_46443_ flag. On that
 * branch it emits trail particles under a player whose m_150110_().f_35935_ flag is set and who
 * holds the Ultimate, Destruction or Creation staff in the main hand. On the other branch, every
 * 10 ticks, it finds IronGolem entities near the player whose m_7770_ text is exactly GUARD. It
 * makes each one walk back when it is more than 6 blocks away and gives it a target taken from the
 * player's combat state.
 */
package com.draratro.event;

import com.draratro.item.CreationStaffItem;
import com.draratro.item.DestructionStaffItem;
import com.draratro.item.UltimateStaffItem;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "draratro", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Forge fires the player tick event in both a START and an END phase, so checking the
        // phase keeps this work to once per tick.
        if (event.phase == TickEvent.Phase.END) {
            Player player = event.player;

            // מנגנון אפקטים בזמן תעופה (בצד הקליינט בלבד)
            if (player.m_9236_().f_46443_) {
                if (player.m_150110_().f_35935_) {
                    // The Ultimate staff combines the other two trails: it emits the Destruction
                    // pair 0.2 to the negative x side and the Creation pair 0.2 to the positive x
                    // side, and the second particle of each pair drifts at -0.02 instead of -0.05.
                    if (player.m_21205_().m_41720_() instanceof UltimateStaffItem) {
                        player.m_9236_().m_7106_(ParticleTypes.f_123765_, player.m_20185_() - 0.2, player.m_20186_(), player.m_20189_(), 0, -0.05, 0);
                        player.m_9236_().m_7106_(ParticleTypes.f_123799_, player.m_20185_() - 0.2, player.m_20186_(), player.m_20189_(), 0, -0.02, 0);
                        player.m_9236_().m_7106_(ParticleTypes.f_123810_, player.m_20185_() + 0.2, player.m_20186_(), player.m_20189_(), 0, -0.05, 0);
                        player.m_9236_().m_7106_(ParticleTypes.f_175827_, player.m_20185_() + 0.2, player.m_20186_(), player.m_20189_(), 0, -0.02, 0);
                    } else if (player.m_21205_().m_41720_() instanceof DestructionStaffItem) {
                        player.m_9236_().m_7106_(ParticleTypes.f_123765_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 0, -0.05, 0);
                        player.m_9236_().m_7106_(ParticleTypes.f_123799_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 0, -0.05, 0);
                    } else if (player.m_21205_().m_41720_() instanceof CreationStaffItem) {
                        player.m_9236_().m_7106_(ParticleTypes.f_123810_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 0, -0.05, 0);
                        player.m_9236_().m_7106_(ParticleTypes.f_175827_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 0, -0.05, 0);
                    }
                }
            }
            // מנגנון גולם השומר (בצד השרת, כל 10 טיקים)
            else {
                // The modulo gate means a tick count of 0, 10, 20 runs the golem logic, so golems
                // update twice a second at 20 ticks per second.
                if (player.f_19797_ % 10 == 0) {
                    // The golem list is rebuilt at every gate, so golems that enter the box from
                    // m_20191_().m_82400_(20) are picked up within 10 ticks, and golems that leave
                    // it are no longer steered.
                    List<IronGolem> nearbyGolems = player.m_9236_().m_45976_(IronGolem.class, player.m_20191_().m_82400_(20));
                    for (IronGolem golem : nearbyGolems) {
                        // The match is exact and case-sensitive, so a golem whose text is guard,
                        // or GUARD with extra spaces, is ignored.
                        if (golem.m_8077_() && "GUARD".equals(golem.m_7770_().getString())) {

                            // --- הגולם הולך אחרי השחקן כשהוא מתרחק ---
                            double distance = golem.m_20270_(player);
                            // A golem 5.9 blocks away is left alone, while one 8 blocks away gets
                            // m_5624_ toward the player with speed 1.4; the call repeats at each
                            // gate until the golem is within 6.
                            if (distance > 6.0) {
                                golem.m_21573_().m_5624_(player, 1.4);
                            }

                            // --- הגולם תוקף את המטרה של השחקן ---
                            LivingEntity target = player.m_21214_(); // היצור האחרון שהשחקן תקף
                            if (target == null) {
                                // אחרת - היצור האחרון שתקף את השחקן
                                target = player.m_21188_();
                            }

                            // רק מטרה חיה שאינה הגולם עצמו או השחקן
                            if (target != null && target.m_6084_() && target != golem && target != player) {
                                // Every GUARD golem in range gets the same target, and the target
                                // is set again at each gate, so a newer m_21214_ result replaces
                                // the older one.
                                golem.m_6710_(target);
                            }
                        }
                    }
                }
            }
        }
    }
}
