package unnamed;

import org.telegram.tgnet.AbstractSerializedData;

/**
 * Names a user, group or channel in a request.
 */
public class InputPeer extends TLResponse {
    public long user_id;
    public long chat_id;
    public long channel_id;
    public long access_hash;

    /** Reads a peer: empty (0x7f3b18ea), self, chat, user or channel; unknown ids give null or throw. */
    public static InputPeer TLdeserialize(AbstractSerializedData stream, int constructor, boolean exception) {
        InputPeer peer = new InputPeer();
        switch (constructor) {
            case 0x7f3b18ea, 0x7da07ec9 -> { }
            case 0x35a95cb9 -> peer.chat_id = stream.readInt64(exception);
            case 0xdde8a54c -> {
                peer.user_id = stream.readInt64(exception);
                peer.access_hash = stream.readInt64(exception);
            }
            case 0x27bcbbfc -> {
                peer.channel_id = stream.readInt64(exception);
                peer.access_hash = stream.readInt64(exception);
            }
            default -> {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in InputPeer", constructor));
                }
                return null;
            }
        }
        return peer;
    }
}
