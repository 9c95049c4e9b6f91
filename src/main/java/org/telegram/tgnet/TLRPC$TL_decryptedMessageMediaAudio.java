package org.telegram.tgnet;

import unnamed.DecryptedMessageMedia;

/** Secret-chat audio: duration in sixthInt, mime type in secondString, bytes in fifthInt, key and iv. */
public class TLRPC$TL_decryptedMessageMediaAudio extends DecryptedMessageMedia {
    @Override
    public void readParams(AbstractSerializedData stream, boolean exception) {
        sixthInt = stream.readInt32(exception);
        secondString = stream.readString(exception);
        fifthInt = stream.readInt32(exception);
        bytesValue = stream.readByteArray(exception);
        secondBytes = stream.readByteArray(exception);
    }
}
