/*
 * Drives the client side of the mod through a started Host. Each test gives the client player a
 * staff, then renders the HUD or ticks, and checks what was drawn, sent, heard or how the player
 * moved. A fresh Host is started before each test, but the network channel is reached through a
 * static list, so the packet test clears its record before counting.
 */
package com.draratro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.network.NetworkRegistry;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

class ClientTest {
    Host host;

    @BeforeEach
    void open() throws Exception {
        host = Host.start();
    }

    /**
     * Replaces whatever the client player holds in the main hand with a new one-item stack; the
     * key and flight tests depend on this hand.
     */
    void hold(Item item) {
        host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
    }

    @Test
    void hudShowsTheHeldStaffAfterTheHotbarOnly() {
        hold(DraraTro.FIRE_STAFF.get());
        var frame = host.renderGui();
        // The whole list is compared: three lines ten pixels apart at x 10, each with its own
        // colour, so an extra, missing or reordered line fails.
        assertEquals(List.of(new GuiGraphics.Text("§6§l[FIRE STAFF]", 10, 10, 0xFFAA00),
                new GuiGraphics.Text("§fR: Flamethrower | C: Fire Blast", 10, 20, 0xFFFFFF),
                new GuiGraphics.Text("§e§oSprint + Jump: FLIGHT", 10, 30, 0xFFFF55)), frame.get(VanillaGuiOverlay.HOTBAR).drawn);
        // The crosshair layer stays empty, so the staff text belongs only to the hotbar layer.
        assertTrue(frame.get(VanillaGuiOverlay.CROSSHAIR).drawn.isEmpty());
        hold(DraraTro.BINDER_OF_BALANCE.get());
        // The binder is not a staff, so the hotbar layer draws nothing for it.
        assertTrue(host.renderGui().get(VanillaGuiOverlay.HOTBAR).drawn.isEmpty());
    }

    @Test
    void staffKeysReachTheServerOncePerPress() {
        List<Object> sent = NetworkRegistry.CHANNELS.get(0).sent;
        // Earlier tests may already have filled this shared record, so it is emptied before the
        // packets are counted.
        sent.clear();
        // Health 5 and the value 3 are set first, so the later asserts can show both raised to 20.
        host.serverPlayer.m_21153_(5);
        host.serverPlayer.m_36324_().m_38705_(3);
        hold(DraraTro.ULTIMATE_STAFF.get());
        // Key 67 is the C mapping; one press followed by one tick runs the ultimate staff's C
        // action on the server.
        host.key(67, true);
        host.tick();
        assertEquals(20, host.serverPlayer.getHealth());
        assertEquals(20, host.serverPlayer.m_36324_().getFoodLevel());
        assertTrue(host.clientLevel.sounds.contains(SoundEvents.f_12513_));

        // C is still held down, so this tick sends nothing new and health stays at 5.
        host.serverPlayer.m_21153_(5);
        host.tick();
        assertEquals(5, host.serverPlayer.getHealth());
        assertEquals(2, sent.size());
        hold(DraraTro.BINDER_OF_BALANCE.get());
        // With C still held and the binder in hand, the tick adds nothing to the sent record.
        host.tick();
        assertEquals(2, sent.size());
    }

    @Test
    void sprintAndJumpFliesWithTheFlyingStaffsOffTheGround() {
        host.player.setLook(new Vec3(0, 1, 1));
        host.player.setSprinting(true);
        // Key 32 is the jump key from Options; the player is sprinting and looking along (0, 1,
        // 1).
        host.key(32, true);
        hold(DraraTro.LIGHTNING_STAFF.get());
        host.tick();
        // The lightning staff leaves the player standing, so it does not fly.
        assertEquals(Pose.STANDING, host.player.getPose());

        hold(DraraTro.AIR_STAFF.get());
        host.tick();
        assertEquals(Pose.FALL_FLYING, host.player.getPose());
        Vec3 motion = host.player.getDeltaMovement();
        // The expected motion is the normalised look (0, √0.5, √0.5) times 1.7, with y scaled
        // again by 0.75: z ≈ 1.202 and y ≈ 0.902.
        assertEquals(1.7 * Math.sqrt(0.5), motion.f_82481_, 1e-9);
        assertEquals(1.7 * 0.75 * Math.sqrt(0.5), motion.f_82480_, 1e-9);

        host.player.m_20256_(Vec3.ZERO);
        // A block is placed under the origin, and motion stays at zero after the tick, so flight
        // needs the player off the ground.
        host.clientLevel.m_46597_(new BlockPos(0, -1, 0), Blocks.f_50493_.m_49966_());
        host.tick();
        assertEquals(Vec3.ZERO, host.player.getDeltaMovement());
    }

    @Test
    void flightTrailsOnlyForTheUltimateDestructionAndCreationStaffs() {
        host.player.m_150110_().f_35935_ = true;
        hold(DraraTro.EARTH_STAFF.get());
        host.tick();
        assertTrue(host.clientLevel.particles.isEmpty());
        hold(DraraTro.ULTIMATE_STAFF.get());
        host.tick();
        // The ultimate staff adds these four particle types, in this order, in one tick.
        assertEquals(List.of(ParticleTypes.f_123765_, ParticleTypes.f_123799_, ParticleTypes.f_123810_, ParticleTypes.f_175827_),
                host.clientLevel.particles);
    }
}
