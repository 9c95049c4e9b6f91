package org.telegram.tgnet;

import unnamed.DecryptedMessageMedia;

/** Secret-chat file of layer 8: thumb, file name in thirdString, mime type in secondString, bytes in fifthInt, key and iv. */
public class TLRPC$TL_decryptedMessageMediaDocument_layer8 extends DecryptedMessageMedia {
    public byte[] thumb;

    @Override
    public void readParams(AbstractSerializedData stream, boolean exception) {
        thumb = stream.readByteArray(exception);
        intValue = stream.readInt32(exception);
        secondInt = stream.readInt32(exception);
        thirdString = stream.readString(exception);
        secondString = stream.readString(exception);
        fifthInt = stream.readInt32(exception);
        bytesValue = stream.readByteArray(exception);
        secondBytes = stream.readByteArray(exception);
    }
}
