/*
 * Media with no content: readParams reads nothing, so the stream position does not move.
 */
package org.telegram.tgnet;

import unnamed.DecryptedMessageMedia;

/** Secret-chat media: none. */
public class TLRPC$TL_decryptedMessageMediaEmpty extends DecryptedMessageMedia {
    @Override
    public void readParams(AbstractSerializedData stream, boolean exception) {
    }
}
