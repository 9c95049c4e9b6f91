/*
 * Reads a layer-101 secret-chat file from the stream into the shared media fields and its own
 * thumb, in one fixed order that must match the wire layout.
 */
package org.telegram.tgnet;

import unnamed.DecryptedMessageMedia;
import unnamed.DocumentAttribute;

/** Secret-chat file of layer 101: as the file, with the bytes as an int in fifthInt. */
public class TLRPC$TL_decryptedMessageMediaDocument_layer101 extends DecryptedMessageMedia {
    public byte[] thumb;

    @Override
    public void readParams(AbstractSerializedData stream, boolean exception) {
        thumb = stream.readByteArray(exception);
        intValue = stream.readInt32(exception);
        secondInt = stream.readInt32(exception);
        secondString = stream.readString(exception);
        fifthInt = stream.readInt32(exception);
        bytesValue = stream.readByteArray(exception);
        secondBytes = stream.readByteArray(exception);
        // If the attribute vector can't be read, the method returns before the caption, so
        // stringValue is not assigned.
        if (!DocumentAttribute.readVector(stream, entries, exception)) {
            return;
        }
        stringValue = stream.readString(exception);
    }
}
