// Stand-in for the unserved play-services-vision's protobuf-lite message base (obfuscated name p): it keeps a message's cached serialized size.
package com.google.android.gms.internal.vision;

public abstract class p {
    private int serializedSize = -1;

    /** The cached serialized size, or -1 before one is set. */
    public int c() {
        return serializedSize;
    }

    public void b(int size) {
        serializedSize = size;
    }
}
