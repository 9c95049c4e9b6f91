package org.telegram.tgnet;

import unnamed.DecryptedMessageMedia;
import unnamed.DocumentAttribute;
import unnamed.PhotoSize;

/** Secret-chat file kept on the server: id and access hash in longValue and secondLong, date in intValue, mime type in secondString, bytes in fifthInt, its thumb, data centre in secondInt, the attributes in entries. */
public class TLRPC$TL_decryptedMessageMediaExternalDocument extends DecryptedMessageMedia {
    public PhotoSize thumb;

    @Override
    public void readParams(AbstractSerializedData stream, boolean exception) {
        longValue = stream.readInt64(exception);
        secondLong = stream.readInt64(exception);
        intValue = stream.readInt32(exception);
        secondString = stream.readString(exception);
        fifthInt = stream.readInt32(exception);
        thumb = PhotoSize.TLdeserialize(stream, stream.readInt32(exception), exception);
        secondInt = stream.readInt32(exception);
        DocumentAttribute.readVector(stream, entries, exception);
    }
}
