package org.telegram.tgnet;

/**
 * A stream of TL data: little-endian 32- and 64-bit numbers, doubles, and strings or byte arrays
 * with a 1- or 4-byte length prefix, padded to a multiple of 4 bytes.
 */
public abstract class AbstractSerializedData {
    public abstract void writeInt32(int value);

    public abstract void writeInt64(long value);

    public abstract void writeBool(boolean value);

    public abstract void writeDouble(double value);

    public abstract void writeByteArray(byte[] bytes);

    public abstract void writeString(String value);

    public abstract int readInt32(boolean exception);

    public abstract long readInt64(boolean exception);

    public abstract boolean readBool(boolean exception);

    public abstract double readDouble(boolean exception);

    public abstract byte[] readByteArray(boolean exception);

    public abstract String readString(boolean exception);

    public abstract int position();
}
