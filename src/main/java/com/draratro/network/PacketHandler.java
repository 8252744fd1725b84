/*
 * Creates the mod's single network channel under draratro:main and registers the staff message on
 * it with id 0. Both sides accept a peer only if its version string equals PROTOCOL_VERSION.
 */
package com.draratro.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("draratro", "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals
    );

    public static void register() {
        INSTANCE.registerMessage(0, StaffPacket.class, StaffPacket::encode, StaffPacket::decode, StaffPacket::handle);
    }
}
