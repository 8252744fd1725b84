// Stand-in for Forge's NetworkEvent: its Context tells a packet handler who sent it and runs work on the server.
package net.minecraftforge.network;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final MinecraftServer server;
        private boolean packetHandled;

        public Context(MinecraftServer server) {
            this.server = server;
        }

        public ServerPlayer getSender() {
            // Always the server's one player, whoever sent.
            return server.player;
        }

        public void enqueueWork(Runnable task) {
            server.execute(task);
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
