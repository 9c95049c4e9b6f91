/*
 * Reads and writes TL values in a little-endian java.nio buffer, either newly allocated at a fixed
 * size or wrapping a given array. Writes go straight to the buffer and throw the buffer's overflow
 * exception when it is full; reads first check the remaining bytes and go through fail, which
 * throws or returns a default. Byte arrays and strings carry a length header and zero padding to a
 * 4-byte boundary, and readString decodes the UTF-8 bytes that readByteArray returns.
 */
package org.telegram.tgnet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * TL data in a little-endian byte buffer. A read past the end or a malformed value throws when
 * exception is true, else gives 0, false or null.
 */
public class NativeByteBuffer extends AbstractSerializedData {
    public ByteBuffer buffer;

    public NativeByteBuffer(int size) {
        buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    public NativeByteBuffer(byte[] data) {
        buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    public void writeInt32(int value) {
        buffer.putInt(value);
    }

    @Override
    public void writeInt64(long value) {
        buffer.putLong(value);
    }

    @Override
    public void writeBool(boolean value) {
        // True and false go out as two fixed 32-bit constructors; readBool recognises only these
        // two.
        writeInt32(value ? 0x997275b5 : 0xbc799737);
    }

    @Override
    public void writeDouble(double value) {
        buffer.putDouble(value);
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        int header;
        // Lengths up to 253 take one byte; longer ones take a 254 marker plus 3 length bytes,
        // lowest first, so at most 16,777,215 bytes can be recorded.
        if (bytes.length <= 253) {
            buffer.put((byte) bytes.length);
            header = 1;
        } else {
            buffer.put((byte) 254).put((byte) bytes.length).put((byte) (bytes.length >> 8)).put((byte) (bytes.length >> 16));
            header = 4;
        }
        buffer.put(bytes);
        // Pads header plus data to a multiple of 4: for 5 bytes, 1 + 5 = 6, so i runs 2 and 3 and
        // adds 2 zeros for 8 bytes in all; a remainder of 0 adds none.
        for (int i = (header + bytes.length) % 4; i != 0 && i < 4; i++) {
            buffer.put((byte) 0);
        }
    }

    @Override
    public void writeString(String value) {
        writeByteArray(value.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public int readInt32(boolean exception) {
        if (buffer.remaining() < 4) {
            return fail(exception, "read int32 error", 0);
        }
        return buffer.getInt();
    }

    @Override
    public long readInt64(boolean exception) {
        if (buffer.remaining() < 8) {
            return fail(exception, "read int64 error", 0L);
        }
        return buffer.getLong();
    }

    @Override
    public boolean readBool(boolean exception) {
        // A failed read without exception yields 0, which matches neither constant, so the result
        // is false.
        int constructor = readInt32(exception);
        if (constructor == 0x997275b5) {
            return true;
        } else if (constructor != 0xbc799737) {
            // Without exception the mismatch is passed over and false is returned.
            fail(exception, "Not bool value!", 0);
        }
        return false;
    }

    @Override
    public double readDouble(boolean exception) {
        if (buffer.remaining() < 8) {
            return fail(exception, "read double error", 0.0);
        }
        return buffer.getDouble();
    }

    @Override
    public byte[] readByteArray(boolean exception) {
        int start = buffer.position();
        if (buffer.remaining() < 1) {
            return fail(exception, "read byte array error", null);
        }
        int length = buffer.get() & 0xff;
        int header = 1;
        // 254 or above marks the long form, whose next 3 bytes hold the length.
        if (length >= 254) {
            if (buffer.remaining() < 3) {
                buffer.position(start);
                return fail(exception, "read byte array error", null);
            }
            length = (buffer.get() & 0xff) | (buffer.get() & 0xff) << 8 | (buffer.get() & 0xff) << 16;
            header = 4;
        }
        // Same padding as writeByteArray: length 5 with header 1 gives (4 - 6 % 4) % 4 = 2.
        int padding = (4 - (header + length) % 4) % 4;
        if (buffer.remaining() < length + padding) {
            // Rewinding to the header means a failed read leaves the position where it was.
            buffer.position(start);
            return fail(exception, "read byte array error", null);
        }
        byte[] result = new byte[length];
        buffer.get(result);
        buffer.position(buffer.position() + padding);
        return result;
    }

    @Override
    public String readString(boolean exception) {
        byte[] bytes = readByteArray(exception);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public int position() {
        return buffer.position();
    }

    public void position(int position) {
        buffer.position(position);
    }

    public int limit() {
        return buffer.limit();
    }

    /** Hands the buffer back; nothing is pooled here. */
    public void reuse() {
    }

    /**
     * Generic so each read can hand back its own typed default.
     */
    private static <T> T fail(boolean exception, String message, T value) {
        if (exception) {
            throw new RuntimeException(message);
        }
        return value;
    }
}
