/*
 * Carries a staff number and three key flags from client to server and dispatches them to the
 * matching staff's ability handler. encode and decode write and read the fields in the same order,
 * an int then rDown, cPressed and xPressed, so changing one without the other misaligns the
 * stream. handle defers the dispatch to the server thread through enqueueWork and marks the packet
 * handled at once.
 */
package com.draratro.network;

import com.draratro.item.AirStaffItem;
import com.draratro.item.CreationStaffItem;
import com.draratro.item.DestructionStaffItem;
import com.draratro.item.EarthStaffItem;
import com.draratro.item.FireStaffItem;
import com.draratro.item.IceStaffItem;
import com.draratro.item.LightningStaffItem;
import com.draratro.item.UltimateStaffItem;
import com.draratro.item.WaterStaffItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class StaffPacket {
    /**
     * Selects the staff: values 1 to 9 each map to one staff class in handle, and any other value
     * does nothing.
     */
    private final int type;
    private final boolean rDown, cPressed, xPressed;

    public StaffPacket(int type, boolean r, boolean c, boolean x) {
        this.type = type; this.rDown = r; this.cPressed = c; this.xPressed = x;
    }

    public static void encode(StaffPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.type); buf.writeBoolean(msg.rDown); buf.writeBoolean(msg.cPressed); buf.writeBoolean(msg.xPressed);
    }

    public static StaffPacket decode(FriendlyByteBuf buf) {
        return new StaffPacket(buf.readInt(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean());
    }

    public static void handle(StaffPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The queued work runs later on the server thread, where the level and entities are
        // touched; the sender lookup happens inside it.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Without a sending player there is nothing to act on, so the message is dropped.
            if (player == null) return;
            // Types 8 and 9 pass no xPressed because their handlers take only two flags; for
            // example, type 6 with rDown true runs the water staff's R branch.
            if (msg.type == 1) FireStaffItem.handleServerAbilities(player, msg.rDown, msg.cPressed, msg.xPressed);
            else if (msg.type == 2) LightningStaffItem.handleServerAbilities(player, msg.rDown, msg.cPressed, msg.xPressed);
            else if (msg.type == 3) EarthStaffItem.handleServerAbilities(player, msg.rDown, msg.cPressed, msg.xPressed);
            else if (msg.type == 4) IceStaffItem.handleServerAbilities(player, msg.rDown, msg.cPressed, msg.xPressed);
            else if (msg.type == 5) AirStaffItem.handleServerAbilities(player, msg.rDown, msg.cPressed, msg.xPressed);
            else if (msg.type == 6) WaterStaffItem.handleServerAbilities(player, msg.rDown, msg.cPressed, msg.xPressed);
            else if (msg.type == 7) DestructionStaffItem.handleServerAbilities(player, msg.rDown, msg.cPressed, msg.xPressed);
            else if (msg.type == 8) CreationStaffItem.handleServerAbilities(player, msg.rDown, msg.cPressed);
            else if (msg.type == 9) UltimateStaffItem.handleServerAbilities(player, msg.rDown, msg.cPressed);
        });
        // Marked handled straight away, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
