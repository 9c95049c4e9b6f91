/*
 * Network callback for a message history request. It skips null and not-modified responses, picks
 * the message id to use as the load index, and forwards the response to processLoadedMessages.
 * Along with it go all request parameters captured at construction, so the result is matched to
 * the request that produced it. fallbackId is the load index when maxDate is 0 or the batch is
 * empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_messages_messagesNotModified;

public final class MessagesRequestCallback implements RequestDelegate {
    public final MessagesController prefs;
    public final int fallbackId;
    public final int maxDate;
    public final long dialogId;
    public final long peerId;
    public final int offset;
    public final int limit;
    public final int minId;
    public final int maxId;
    public final int unreadCount;
    public final int mentionCount;
    public final int flagOne;
    public final int flagTwo;
    public final int mode;
    public final int threshold;
    public final boolean silent;
    public final int count;
    public final boolean loadAll;
    public final boolean loadMore;

    public MessagesRequestCallback(MessagesController prefs, int fallbackId, int maxDate, long dialogId, long peerId, int offset, int limit, int minId, int maxId, int unreadCount, int mentionCount, int flagOne, int flagTwo, int mode, int threshold, boolean silent, int count, boolean loadAll, boolean loadMore) {
        this.prefs = prefs;
        this.fallbackId = fallbackId;
        this.maxDate = maxDate;
        this.dialogId = dialogId;
        this.peerId = peerId;
        this.offset = offset;
        this.limit = limit;
        this.minId = minId;
        this.maxId = maxId;
        this.unreadCount = unreadCount;
        this.mentionCount = mentionCount;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.mode = mode;
        this.threshold = threshold;
        this.silent = silent;
        this.count = count;
        this.loadAll = loadAll;
        this.loadMore = loadMore;
    }

    @Override
    public final void run(TLResponse response, TLRPC$TL_error error) {
        int maxDate = this.maxDate;
        long dialogId = this.dialogId;
        long peerId = this.peerId;
        int offset = this.offset;
        int limit = this.limit;
        int minId = this.minId;
        int maxId = this.maxId;
        int unreadCount = this.unreadCount;
        int mentionCount = this.mentionCount;
        int flagOne = this.flagOne;
        int flagTwo = this.flagTwo;
        int mode = this.mode;
        int threshold = this.threshold;
        boolean silent = this.silent;
        int count = this.count;
        boolean loadAll = this.loadAll;
        boolean loadMore = this.loadMore;
        MessagesController prefs = this.prefs;
        // Fails fast with a NullPointerException if no controller was supplied, before the
        // response is examined.
        Objects.requireNonNull(prefs);
        // A null response, for example when only an error came back, leads to no call at all. The
        // error argument itself is never read.
        if (response != null) {
            MessagesResponse messagesResponse = (MessagesResponse) response;
            // A not-modified response carries no new messages, so nothing is processed.
            if (!(messagesResponse instanceof TLRPC$TL_messages_messagesNotModified)) {
                ArrayList messages = messagesResponse.messages;
                int loadIndex;
                if (maxDate != 0 && !messages.isEmpty()) {
                    // newest message dated after maxDate, else the last one
                    loadIndex = ((MessageEntry) ListenerUtils.getAt(messages, -1)).id;
                    // Scans from the end toward index 0 and stops at the first message dated
                    // strictly after maxDate; an equal date does not match. Example: dates [50,
                    // 40, 30] with maxDate 35 checks 30, then 40, and takes the id at index 1.
                    for (int index = messages.size() - 1; index >= 0; index--) {
                        MessageEntry entry = (MessageEntry) messages.get(index);
                        if (entry.date > maxDate) {
                            loadIndex = entry.id;
                            break;
                        }
                    }
                } else {
                    loadIndex = this.fallbackId;
                }
                // messages.size() is passed as the loaded count. The two literal false arguments
                // are the same for every response this callback handles.
                prefs.processLoadedMessages(messagesResponse, messages.size(), dialogId, peerId, offset, loadIndex, maxDate, false, limit, minId, maxId, unreadCount, mentionCount, flagOne, false, flagTwo, mode, threshold, silent, count, loadAll, loadMore);
            }
        }
    }
}
