// Stand-in for Minecraft's FriendlyByteBuf: the bytes of one packet, written then read in order.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    /**
     * Fixed at 1024 bytes; Netty's buffer grows instead.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readerIndex;

    public void writeInt(int value) {
        bytes.putInt(value);
    }

    public void writeBoolean(boolean value) {
        bytes.put((byte) (value ? 1 : 0));
    }

    public int readInt() {
        int value = bytes.getInt(readerIndex);
        readerIndex += 4;
        return value;
    }

    public boolean readBoolean() {
        return bytes.get(readerIndex++) != 0;
    }
}
