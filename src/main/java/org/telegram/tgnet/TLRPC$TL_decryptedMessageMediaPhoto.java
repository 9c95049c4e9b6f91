package org.telegram.tgnet;

import unnamed.DecryptedMessageMedia;

/** Secret-chat photo: thumb, its size in intValue x secondInt, the size in thirdInt x fourthInt, bytes in fifthInt, key and iv in bytesValue and secondBytes, caption in stringValue. */
public class TLRPC$TL_decryptedMessageMediaPhoto extends DecryptedMessageMedia {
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
        secondBytes = stream.readByteArray(exception);
        stringValue = stream.readString(exception);
    }
}
