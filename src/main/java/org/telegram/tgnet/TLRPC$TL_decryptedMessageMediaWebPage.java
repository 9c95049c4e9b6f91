package org.telegram.tgnet;

import unnamed.DecryptedMessageMedia;

/** Secret-chat web page: the url in stringValue. */
public class TLRPC$TL_decryptedMessageMediaWebPage extends DecryptedMessageMedia {
    @Override
    public void readParams(AbstractSerializedData stream, boolean exception) {
        stringValue = stream.readString(exception);
    }
}
