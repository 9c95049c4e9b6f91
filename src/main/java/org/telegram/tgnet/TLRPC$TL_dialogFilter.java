/*
 * Parses a chat folder: the flags word sets the include and exclude booleans, then come the id,
 * the title, an optional emoticon and three peer vectors read in order.
 */
package org.telegram.tgnet;

import java.util.ArrayList;

import unnamed.DialogFilterBase;
import unnamed.DocumentAttribute;
import unnamed.InputPeer;

/**
 * A chat folder: flags (bit 0 contacts, 2 groups, 3 channels, 4 bots, 11 exclude muted, 12 exclude
 * read, 25 has an emoticon), id, title, the emoticon, then the pinned, included and excluded peers.
 */
public class TLRPC$TL_dialogFilter extends DialogFilterBase {
    public int flags;

    @Override
    public void readParams(AbstractSerializedData stream, boolean exception) {
        flags = stream.readInt32(exception);
        // For example, flags 0x2000005 has bits 0, 2 and 25 set: contacts and groups are included,
        // and an emoticon follows the title.
        contactsIncluded = (flags & 1) != 0;
        groupsIncluded = (flags & 4) != 0;
        broadcastsIncluded = (flags & 8) != 0;
        botsIncluded = (flags & 16) != 0;
        excludeMuted = (flags & 2048) != 0;
        excludeRead = (flags & 4096) != 0;
        dialogFilterId = stream.readInt32(exception);
        filterName = stream.readString(exception);
        hasEmoticon = (flags & 0x2000000) != 0;
        // Reading the emoticon when bit 25 is clear would shift every later field.
        if (hasEmoticon) {
            emoticon = stream.readString(exception);
        }
        // Each vector is read only if the previous one succeeded, so a failure leaves the later
        // lists unfilled.
        if (readPeers(stream, pinnedDialogs, exception) && readPeers(stream, alwaysInclude, exception)) {
            readPeers(stream, neverInclude, exception);
        }
    }

    /**
     * Appends the peers to list. Returns false on a wrong vector magic (or throws when exception
     * is set) or on a peer that fails to deserialize; peers already added stay in the list.
     */
    private static boolean readPeers(AbstractSerializedData stream, ArrayList list, boolean exception) {
        int magic = stream.readInt32(exception);
        if (magic != DocumentAttribute.VECTOR) {
            if (exception) {
                throw new RuntimeException(String.format("wrong Vector magic, got %x", magic));
            }
            return false;
        }
        int count = stream.readInt32(exception);
        for (int i = 0; i < count; i++) {
            InputPeer peer = InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            if (peer == null) {
                return false;
            }
            list.add(peer);
        }
        return true;
    }
}
