/*
 * Reads a layer-8 secret-chat video with the same ints as the newer layers but no mime type or
 * caption, so secondString and stringValue are not assigned.
 */
package org.telegram.tgnet;

import unnamed.DecryptedMessageMedia;

/** Secret-chat video of layer 8: as the video, without mime type and caption. */
public class TLRPC$TL_decryptedMessageMediaVideo_layer8 extends DecryptedMessageMedia {
    public byte[] thumb;

    @Override
    public void readParams(AbstractSerializedData stream, boolean exception) {
        thumb = stream.readByteArray(exception);
        intValue = stream.readInt32(exception);
        secondInt = stream.readInt32(exception);
        // The duration follows the thumb size directly, because this layer has no mime type to
        // read next.
        sixthInt = stream.readInt32(exception);
        thirdInt = stream.readInt32(exception);
        fourthInt = stream.readInt32(exception);
        fifthInt = stream.readInt32(exception);
        bytesValue = stream.readByteArray(exception);
        secondBytes = stream.readByteArray(exception);
    }
}
