/*
 * Gives the local player on-screen hints and feedback for the staffs and relays their key state to
 * the server. After the hotbar overlay is drawn, the GUI handler prints a title and key hints for
 * the main-hand staff in the top-left corner. At the end of each client tick, the tick handler
 * maps that item to a type from 1 to 9 and reads the R, C and X mappings from KeyBindingHandler.
 * It then sends a StaffPacket and plays matching particles and sounds locally. For five of the
 * types it also pushes the player along the look direction while the f_92089_ options mapping is
 * down, m_20142_ is true and m_20096_ is false.
 */
package com.draratro.handler;

import com.draratro.item.AirStaffItem;
import com.draratro.item.CreationStaffItem;
import com.draratro.item.DestructionStaffItem;
import com.draratro.item.EarthStaffItem;
import com.draratro.item.FireStaffItem;
import com.draratro.item.IceStaffItem;
import com.draratro.item.LightningStaffItem;
import com.draratro.item.UltimateStaffItem;
import com.draratro.item.WaterStaffItem;
import com.draratro.network.PacketHandler;
import com.draratro.network.StaffPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT makes Forge register these handlers only on the client, where Minecraft and
 * LocalPlayer exist.
 */
@Mod.EventBusSubscriber(modid = "draratro", value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
        // Post fires once for each overlay, so filtering on HOTBAR draws the text once per frame
        // instead of once per overlay.
        if (event.getOverlay().id() != VanillaGuiOverlay.HOTBAR.id()) return;
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // The client's player field is null before a world is joined, so nothing is drawn then.
        if (player == null) return;

        Item mainHand = player.m_21205_().m_41720_();
        GuiGraphics guiGraphics = event.getGuiGraphics();
        Font font = Minecraft.m_91087_().f_91062_;
        // Text is anchored 10 pixels from the top-left, and each further line adds 10 to y, so a
        // three-line block sits at y 10, 20 and 30.
        int x = 10, y = 10;

        // The § sequences are Minecraft formatting codes inside the string. The staffs that get a
        // third Sprint + Jump line are exactly the flying types 1, 5, 7, 8 and 9 in onClientTick.
        if (mainHand instanceof FireStaffItem) {
            guiGraphics.m_280488_(font, "§6§l[FIRE STAFF]", x, y, 0xFFAA00);
            guiGraphics.m_280488_(font, "§fR: Flamethrower | C: Fire Blast", x, y + 10, 0xFFFFFF);
            guiGraphics.m_280488_(font, "§e§oSprint + Jump: FLIGHT", x, y + 20, 0xFFFF55);
        } else if (mainHand instanceof LightningStaffItem) {
            guiGraphics.m_280488_(font, "§e§l[LIGHTNING STAFF]", x, y, 0xFFFF55);
            guiGraphics.m_280488_(font, "§fR: Electric Surge | C: Strike | X: Teleport", x, y + 10, 0xFFFFFF);
        } else if (mainHand instanceof EarthStaffItem) {
            guiGraphics.m_280488_(font, "§2§l[EARTH STAFF]", x, y, 0x55FF55);
            guiGraphics.m_280488_(font, "§fR: Earth Wall | C: Tremor | X: Remove Wall", x, y + 10, 0xFFFFFF);
        } else if (mainHand instanceof IceStaffItem) {
            guiGraphics.m_280488_(font, "§b§l[ICE STAFF]", x, y, 0x55FFFF);
            guiGraphics.m_280488_(font, "§fR: Freezing Beam | C: Ice Blast | X: Bridge", x, y + 10, 0xFFFFFF);
        } else if (mainHand instanceof AirStaffItem) {
            guiGraphics.m_280488_(font, "§f§l[AIR STAFF]", x, y, 0xFFFFFF);
            guiGraphics.m_280488_(font, "§fR: Air Push | C: Tornado", x, y + 10, 0xFFFFFF);
            guiGraphics.m_280488_(font, "§e§oSprint + Jump: FAST FLIGHT", x, y + 20, 0xFFFF55);
        } else if (mainHand instanceof WaterStaffItem) {
            guiGraphics.m_280488_(font, "§9§l[WATER STAFF]", x, y, 0x5555FF);
            guiGraphics.m_280488_(font, "§fR: Water Jet | C: Heal | X: Tsunami", x, y + 10, 0xFFFFFF);
        } else if (mainHand instanceof DestructionStaffItem) {
            guiGraphics.m_280488_(font, "§5§l[DESTRUCTION STAFF]", x, y, 0xAA00AA);
            guiGraphics.m_280488_(font, "§fR: Annihilation Beam | C: Telekinesis", x, y + 10, 0xFFFFFF);
            guiGraphics.m_280488_(font, "§d§oSprint + Jump: DARK FLIGHT", x, y + 20, 0xFF55FF);
        } else if (mainHand instanceof CreationStaffItem) {
            guiGraphics.m_280488_(font, "§e§l[CREATION STAFF]", x, y, 0xFFFF55);
            guiGraphics.m_280488_(font, "§fR: Holy Ray | C: Summon GUARD", x, y + 10, 0xFFFFFF);
            guiGraphics.m_280488_(font, "§f§oSprint + Jump: LIGHT FLIGHT", x, y + 20, 0xFFFFFF);
        } else if (mainHand instanceof UltimateStaffItem) {
            guiGraphics.m_280488_(font, "§5§l[§e§lULTIMATE STAFF§5§l]", x, y, 0xAA00AA);
            guiGraphics.m_280488_(font, "§fR: §5The Eraser §f| C: §eThe Savior", x, y + 10, 0xFFFFFF);
            guiGraphics.m_280488_(font, "§6§oSprint + Jump: GOD FLIGHT", x, y + 20, 0xFFAA00);
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so input and effects are processed once per client tick
        // rather than twice.
        if (event.phase != TickEvent.Phase.END) return;
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        Level level = player.m_9236_();

        Item mainHand = player.m_21205_().m_41720_();
        // Type 0 means no staff. The same numbers drive the switch, the flight checks below and
        // the StaffPacket payload, so renumbering must change all of them together.
        int type = 0;
        if (mainHand instanceof FireStaffItem) type = 1;
        else if (mainHand instanceof LightningStaffItem) type = 2;
        else if (mainHand instanceof EarthStaffItem) type = 3;
        else if (mainHand instanceof IceStaffItem) type = 4;
        else if (mainHand instanceof AirStaffItem) type = 5;
        else if (mainHand instanceof WaterStaffItem) type = 6;
        else if (mainHand instanceof DestructionStaffItem) type = 7;
        else if (mainHand instanceof CreationStaffItem) type = 8;
        else if (mainHand instanceof UltimateStaffItem) type = 9;

        // R reports whether it is held down, for abilities that last; C and X report a single
        // press each time the key is pushed, for one-shot abilities. They are read on every tick,
        // so presses made without a staff are used up and do not fire once a staff is held.
        boolean rDown = KeyBindingHandler.R_KEY.m_90857_();
        boolean cPressed = KeyBindingHandler.C_KEY.m_90859_();
        boolean xPressed = KeyBindingHandler.X_KEY.m_90859_();

        // The packet goes out on every tick a staff is held, even with no key active, so the tick
        // after R is released sends rDown false.
        if (type > 0) {
            PacketHandler.INSTANCE.sendToServer(new StaffPacket(type, rDown, cPressed, xPressed));

            Vec3 look = player.m_20154_();
            switch (type) {
                case 1: // FIRE
                    if (rDown) {
                        // Fire's held effect starts one look length ahead at the m_20188_ height
                        // and drifts with 0.4 of the look x and z plus 0.1 upward. The other beams
                        // sit two look lengths ahead at m_20186_ plus 1.
                        level.m_7106_(ParticleTypes.f_123744_, player.m_20185_() + look.f_82479_, player.m_20188_() + look.f_82480_, player.m_20189_() + look.f_82481_, look.f_82479_ * 0.4, 0.1, look.f_82481_ * 0.4);
                        // The loop sound plays only when f_19797_ is a multiple of 5, so across 20
                        // consecutive counter values it plays four times instead of twenty.
                        if (player.f_19797_ % 5 == 0) level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11874_, SoundSource.PLAYERS, 0.6f, 1.0f, false);
                    }
                    if (cPressed) {
                        // The blast marker is placed 3 look lengths ahead horizontally and 1 above
                        // m_20186_, ignoring the vertical part of the look vector.
                        level.m_7106_(ParticleTypes.f_123813_, player.m_20185_() + look.f_82479_ * 3, player.m_20186_() + 1, player.m_20189_() + look.f_82481_ * 3, 0, 0, 0);
                        level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0f, 1.0f, false);
                    }
                    break;

                case 2: // LIGHTNING
                    if (rDown) {
                        level.m_7106_(ParticleTypes.f_175830_, player.m_20185_() + look.f_82479_ * 2, player.m_20186_() + 1, player.m_20189_() + look.f_82481_ * 2, 0, 0, 0);
                        // Lightning, Destruction, Creation and Ultimate gate their loop sound on
                        // multiples of 4 rather than 5, so it repeats more often than for Fire,
                        // Ice, Air and Water.
                        if (player.f_19797_ % 4 == 0) level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11692_, SoundSource.PLAYERS, 0.5f, 2.0f, false);
                    }
                    if (cPressed) level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12090_, SoundSource.PLAYERS, 1.0f, 1.5f, false);
                    if (xPressed) level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.0f, false);
                    break;

                case 3: // EARTH
                    // Earth gives sound only, with no particles, for all three keys.
                    if (rDown) level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_144209_, SoundSource.PLAYERS, 0.8f, 0.6f, false);
                    if (cPressed) level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_144139_, SoundSource.PLAYERS, 1.0f, 0.5f, false);
                    if (xPressed) level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11988_, SoundSource.PLAYERS, 1.0f, 0.8f, false);
                    break;

                case 4: // ICE
                    if (rDown) {
                        level.m_7106_(ParticleTypes.f_175821_, player.m_20185_() + look.f_82479_ * 2, player.m_20186_() + 1, player.m_20189_() + look.f_82481_ * 2, 0, 0, 0);
                        if (player.f_19797_ % 5 == 0) level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11983_, SoundSource.PLAYERS, 0.5f, 1.5f, false);
                    }
                    if (cPressed) level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_144205_, SoundSource.PLAYERS, 1.0f, 1.0f, false);
                    if (xPressed) level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12477_, SoundSource.PLAYERS, 0.8f, 1.2f, false);
                    break;

                case 5: // AIR
                    if (rDown) {
                        // Air's beam particle is the only one given upward motion, 0.1 on y; the
                        // others are placed with zero motion.
                        level.m_7106_(ParticleTypes.f_123796_, player.m_20185_() + look.f_82479_ * 2, player.m_20186_() + 1, player.m_20189_() + look.f_82481_ * 2, 0, 0.1, 0);
                        if (player.f_19797_ % 5 == 0) level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12230_, SoundSource.PLAYERS, 0.6f, 1.5f, false);
                    }
                    if (cPressed) level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0f, 0.5f, false);
                    break;

                case 6: // WATER
                    if (rDown) {
                        level.m_7106_(ParticleTypes.f_123769_, player.m_20185_() + look.f_82479_ * 2, player.m_20186_() + 1, player.m_20189_() + look.f_82481_ * 2, 0, 0, 0);
                        if (player.f_19797_ % 5 == 0) level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12540_, SoundSource.PLAYERS, 0.5f, 1.0f, false);
                    }
                    if (cPressed) level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11770_, SoundSource.PLAYERS, 1.0f, 1.0f, false);
                    if (xPressed) level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11707_, SoundSource.PLAYERS, 1.0f, 0.5f, false);
                    break;

                case 7: // DESTRUCTION
                    if (rDown) {
                        level.m_7106_(ParticleTypes.f_123765_, player.m_20185_() + look.f_82479_ * 2, player.m_20186_() + 1, player.m_20189_() + look.f_82481_ * 2, 0, 0, 0);
                        if (player.f_19797_ % 4 == 0) level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12558_, SoundSource.PLAYERS, 0.4f, 0.5f, false);
                    }
                    if (cPressed) level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_144243_, SoundSource.PLAYERS, 1.0f, 0.8f, false);
                    break;

                case 8: // CREATION
                    if (rDown) {
                        level.m_7106_(ParticleTypes.f_123810_, player.m_20185_() + look.f_82479_ * 2, player.m_20186_() + 1, player.m_20189_() + look.f_82481_ * 2, 0, 0, 0);
                        if (player.f_19797_ % 4 == 0) level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12049_, SoundSource.PLAYERS, 0.5f, 1.5f, false);
                    }
                    if (cPressed) level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12009_, SoundSource.PLAYERS, 1.0f, 1.0f, false);
                    break;

                case 9: // ULTIMATE
                    if (rDown) {
                        level.m_7106_(ParticleTypes.f_123799_, player.m_20185_() + look.f_82479_ * 2, player.m_20186_() + 1, player.m_20189_() + look.f_82481_ * 2, 0, 0, 0);
                        if (player.f_19797_ % 4 == 0) level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12556_, SoundSource.PLAYERS, 0.2f, 0.5f, false);
                    }
                    if (cPressed) level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12513_, SoundSource.PLAYERS, 0.8f, 1.0f, false);
                    break;
            }

            // Flight is offered to Fire, Air, Destruction, Creation and Ultimate.
            boolean canFly = (type == 1 || type == 5 || type == 7 || type == 8 || type == 9);
            // All three conditions are checked again on every tick, so the pose and velocity are
            // applied only on ticks where all of them hold; on any other tick this block does
            // nothing.
            if (canFly && Minecraft.m_91087_().f_91066_.f_92089_.m_90857_() && player.m_20142_() && !player.m_20096_()) {
                player.m_20124_(Pose.FALL_FLYING);
                // Ultimate uses 2.2, Air 1.7 and the rest 1.3, with the vertical part scaled by
                // 0.75. For example, Ultimate with look (0, 0.707, 0.707) passes about (0, 1.17,
                // 1.56) to m_20334_.
                double speed = (type == 9) ? 2.2 : (type == 5 ? 1.7 : 1.3);
                player.m_20334_(look.f_82479_ * speed, look.f_82480_ * (speed * 0.75), look.f_82481_ * speed);

                // One trail particle per tick is emitted at the player's position with -0.1
                // vertical motion; Ultimate instead emits two, 0.3 to each side on x.
                if (type == 1) level.m_7106_(ParticleTypes.f_123744_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 0, -0.1, 0);
                else if (type == 5) level.m_7106_(ParticleTypes.f_123796_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 0, -0.1, 0);
                else if (type == 7) level.m_7106_(ParticleTypes.f_123799_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 0, -0.1, 0);
                else if (type == 8) level.m_7106_(ParticleTypes.f_123810_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 0, -0.1, 0);
                else if (type == 9) {
                    level.m_7106_(ParticleTypes.f_123799_, player.m_20185_() - 0.3, player.m_20186_(), player.m_20189_(), 0, -0.1, 0);
                    level.m_7106_(ParticleTypes.f_175827_, player.m_20185_() + 0.3, player.m_20186_(), player.m_20189_(), 0, -0.1, 0);
                }
            }
        }
    }
}
