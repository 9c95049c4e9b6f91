/*
 * Reads a layer-8 secret-chat photo in wire order: the thumb bytes, five ints, then two byte
 * arrays.
 */
package org.telegram.tgnet;

import unnamed.DecryptedMessageMedia;

/** Secret-chat photo of layer 8: as the photo, without a caption. */
public class TLRPC$TL_decryptedMessageMediaPhoto_layer8 extends DecryptedMessageMedia {
    public byte[] thumb;

    @Override
    public void readParams(AbstractSerializedData stream, boolean exception) {
        thumb = stream.readByteArray(exception);
        intValue = stream.readInt32(exception);
        secondInt = stream.readInt32(exception);
        thirdInt = stream.readInt32(exception);
        fourthInt = stream.readInt32(exception);
        fifthInt = stream.readInt32(exception);
        bytesValue = stream.readByteArray(exception);
        // This is the last read; no caption string follows, so stringValue is not assigned here.
        secondBytes = stream.readByteArray(exception);
    }
}
