package org.telegram.tgnet;

import unnamed.DecryptedMessageMedia;

/** Secret-chat location: latitude in doubleValue, longitude in secondDouble. */
public class TLRPC$TL_decryptedMessageMediaGeoPoint extends DecryptedMessageMedia {
    @Override
    public void readParams(AbstractSerializedData stream, boolean exception) {
        doubleValue = stream.readDouble(exception);
        secondDouble = stream.readDouble(exception);
    }
}
