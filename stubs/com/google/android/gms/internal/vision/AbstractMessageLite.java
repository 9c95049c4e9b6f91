// Stand-in for the unserved play-services-vision's protobuf-lite message base: it keeps a message's cached serialized size.
package com.google.android.gms.internal.vision;

public abstract class AbstractMessageLite {
    private int serializedSize = -1;

    /** The cached serialized size, or -1 before one is set. */
    public int getMemoizedSerializedSize() {
        return serializedSize;
    }

    public void setMemoizedSerializedSize(int size) {
        serializedSize = size;
    }
}
