/*
 * Reads a secret-chat video into the shared media fields. Each read advances the stream, so the
 * order must match the wire layout exactly.
 */
package org.telegram.tgnet;

import unnamed.DecryptedMessageMedia;

/** Secret-chat video: as the photo, with the duration in sixthInt and the mime type in secondString. */
public class TLRPC$TL_decryptedMessageMediaVideo extends DecryptedMessageMedia {
    public byte[] thumb;

    @Override
    public void readParams(AbstractSerializedData stream, boolean exception) {
        thumb = stream.readByteArray(exception);
        intValue = stream.readInt32(exception);
        secondInt = stream.readInt32(exception);
        // The duration and mime type come between the thumb size and the video size, unlike the
        // photo's layout.
        sixthInt = stream.readInt32(exception);
        secondString = stream.readString(exception);
        thirdInt = stream.readInt32(exception);
        fourthInt = stream.readInt32(exception);
        fifthInt = stream.readInt32(exception);
        bytesValue = stream.readByteArray(exception);
        secondBytes = stream.readByteArray(exception);
        stringValue = stream.readString(exception);
    }
}
