package org.telegram.tgnet;

import unnamed.DecryptedMessageMedia;

/** Secret-chat audio of layer 8: as the audio, without a mime type. */
public class TLRPC$TL_decryptedMessageMediaAudio_layer8 extends DecryptedMessageMedia {
    @Override
    public void readParams(AbstractSerializedData stream, boolean exception) {
        sixthInt = stream.readInt32(exception);
        fifthInt = stream.readInt32(exception);
        bytesValue = stream.readByteArray(exception);
        secondBytes = stream.readByteArray(exception);
    }
}
