package unnamed;

/**
 * Dialog ids: a user's id, or the negated id of a group or channel.
 */
public class DialogUtils {
    public static long getDialogId(PeerInfo peer) {
        if (peer == null) {
            return 0;
        }
        return peer.user_id != 0 ? peer.user_id : peer.chat_id != 0 ? -peer.chat_id : -peer.channel_id;
    }

    public static PeerInfo getPeer(long dialogId) {
        PeerInfo peer = new PeerInfo();
        if (dialogId > 0) {
            peer.user_id = dialogId;
        } else {
            peer.channel_id = -dialogId;
        }
        return peer;
    }
}
