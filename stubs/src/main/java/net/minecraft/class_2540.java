// Stand-in for Minecraft's PacketByteBuf over a growing byte array.
package net.minecraft;

import java.io.ByteArrayOutputStream;

public class class_2540 {

    /**
     * Writes go to this stream and reads come from the constructor's array, so written bytes are
     * never readable here, unlike PacketByteBuf's one shared buffer.
     */
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private final byte[] readable;
    private int readerIndex;

    public class_2540(byte[] readable) {
        this.readable = readable;
    }

    public void writeBoolean(boolean value) {
        written.write(value ? 1 : 0);
    }

    public boolean readBoolean() {
        if (readerIndex >= readable.length) throw new IndexOutOfBoundsException("No bytes left to read");
        return readable[readerIndex++] != 0;
    }

    public byte[] toByteArray() {
        return written.toByteArray();
    }
}
