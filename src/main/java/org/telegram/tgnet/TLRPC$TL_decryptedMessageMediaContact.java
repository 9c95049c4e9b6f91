package org.telegram.tgnet;

import unnamed.DecryptedMessageMedia;

/** Secret-chat contact: phone in stringValue, first and last name in firstName and secondName, user id in intValue. */
public class TLRPC$TL_decryptedMessageMediaContact extends DecryptedMessageMedia {
    @Override
    public void readParams(AbstractSerializedData stream, boolean exception) {
        stringValue = stream.readString(exception);
        firstName = stream.readString(exception);
        secondName = stream.readString(exception);
        intValue = stream.readInt32(exception);
    }
}
