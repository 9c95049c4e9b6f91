/*
 * Sends a channel participant search for mentions when run, unless this runnable is no longer the
 * host's pendingSearch. It asks for the first 20 matches of query, limited to a topic when topicId
 * is nonzero, then raises the host's request counter and keeps the returned request handle on the
 * host. The new counter value goes to MentionsRequestDelegate along with the results list, view
 * params and controller.
 */
package unnamed;

import java.util.ArrayList;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_channelParticipantsMentions;
import org.telegram.tgnet.TLRPC$TL_channels_getParticipants;

public final class MentionsFetchRunnable implements Runnable {
    public final MentionsSearchHost chatHolder;
    public final ChatInfo peer;
    public final String query;
    public final int topicId;
    public final ArrayList results;
    public final ViewParams callbackHolder;
    public final MessagesController owner;

    public MentionsFetchRunnable(MentionsSearchHost chatHolder, ChatInfo peer, String query, int topicId, ArrayList arrayList, ViewParams viewParams, MessagesController messagesPrefs) {
        this.chatHolder = chatHolder;
        this.peer = peer;
        this.query = query;
        this.topicId = topicId;
        this.results = arrayList;
        this.callbackHolder = viewParams;
        this.owner = messagesPrefs;
    }

    @Override
    public final void run() {
        // only the most recently scheduled search may send its request
        if (this.chatHolder.pendingSearch != this) {
            return;
        }
        TLRPC$TL_channels_getParticipants getParticipants = new TLRPC$TL_channels_getParticipants();
        getParticipants.channel = MessagesController.getInputChannel(this.peer);
        // Only one page is requested: offset 0 starts at the first match and at most 20 are asked
        // for.
        getParticipants.limit = 20;
        getParticipants.offset = 0;
        TLRPC$TL_channelParticipantsMentions filter = new TLRPC$TL_channelParticipantsMentions();
        // Flag bit 1 is always set along with the query; bit 2 and topic_id are set only for a nonzero
        // topicId.
        filter.flags = 1 | filter.flags;
        ((ParticipantsFilter) filter).query = this.query;
        if (this.topicId != 0) {
            filter.flags |= 2;
            filter.topic_id = this.topicId;
        }
        getParticipants.filter = filter;
        // The counter is raised before sending, so the delegate is built with the number of this
        // request rather than the previous one.
        this.chatHolder.requestCounter++;
        // The handle replaces whatever handle the host held before.
        this.chatHolder.requestHandle = ConnectionsManager.getInstance(this.chatHolder.currentAccount).sendRequest(getParticipants, new MentionsRequestDelegate(this, this.chatHolder.requestCounter, this.results, this.callbackHolder, this.owner));
    }
}
