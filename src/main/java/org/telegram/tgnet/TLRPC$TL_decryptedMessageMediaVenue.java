package org.telegram.tgnet;

import unnamed.DecryptedMessageMedia;

/** Secret-chat venue: latitude and longitude in doubleValue and secondDouble; title, address, provider and venue id in firstName to fourthName. */
public class TLRPC$TL_decryptedMessageMediaVenue extends DecryptedMessageMedia {
    @Override
    public void readParams(AbstractSerializedData stream, boolean exception) {
        doubleValue = stream.readDouble(exception);
        secondDouble = stream.readDouble(exception);
        firstName = stream.readString(exception);
        secondName = stream.readString(exception);
        thirdName = stream.readString(exception);
        fourthName = stream.readString(exception);
    }
}
