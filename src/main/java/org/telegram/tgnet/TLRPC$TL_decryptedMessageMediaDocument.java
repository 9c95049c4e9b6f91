package org.telegram.tgnet;

import unnamed.DecryptedMessageMedia;
import unnamed.DocumentAttribute;

/** Secret-chat file: thumb, mime type in secondString, bytes in longValue, key and iv, the attributes in entries, caption in stringValue. */
public class TLRPC$TL_decryptedMessageMediaDocument extends DecryptedMessageMedia {
    public byte[] thumb;

    @Override
    public void readParams(AbstractSerializedData stream, boolean exception) {
        thumb = stream.readByteArray(exception);
        intValue = stream.readInt32(exception);
        secondInt = stream.readInt32(exception);
        secondString = stream.readString(exception);
        longValue = stream.readInt64(exception);
        bytesValue = stream.readByteArray(exception);
        secondBytes = stream.readByteArray(exception);
        if (!DocumentAttribute.readVector(stream, entries, exception)) {
            return;
        }
        stringValue = stream.readString(exception);
    }
}
