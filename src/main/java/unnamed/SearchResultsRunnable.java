/*
 * Handles a message search reply on the owner's side, and drops it unless requestId still equals
 * owner.lastSearchRequestId. For the current request it clears searchReqId. It records in slot 1
 * of the owner's searchEndReached and searchCounts whether results ended and how many exist. Then
 * it calls searchMessages again with the same query, peer, paging values and callbacks, with the
 * flag set to true.
 */
package unnamed;

import org.telegram.tgnet.TLRPC$TL_messages_messagesSlice;
import org.telegram.tgnet.TLRPC$TL_messages_search;

public final class SearchResultsRunnable implements Runnable {
    public final ChatManager owner;
    public final long requestId;
    public final TLResponse response;
    public final TLRPC$TL_messages_search request;
    public final long peerId;
    public final int offset;
    public final int limit;
    public final int maxId;
    public final ContactInfo contactInfo;
    public final ChatInfo callback;
    public final boolean fromCache;

    public SearchResultsRunnable(ChatManager owner,
                                              long requestId,
                                              TLResponse response,
                                              TLRPC$TL_messages_search request,
                                              long peerId,
                                              int offset,
                                              int limit,
                                              int maxId,
                                              ContactInfo contactInfo,
                                              ChatInfo callback,
                                              boolean fromCache) {
        this.owner = owner;
        this.requestId = requestId;
        this.response = response;
        this.request = request;
        this.peerId = peerId;
        this.offset = offset;
        this.limit = limit;
        this.maxId = maxId;
        this.contactInfo = contactInfo;
        this.callback = callback;
        this.fromCache = fromCache;
    }

    @Override
    public final void run() {
        long requestId = this.requestId;
        ChatManager owner = this.owner;
        // If lastSearchRequestId no longer matches, the reply is stale and no owner state is
        // touched.
        if (owner.lastSearchRequestId == requestId) {
            owner.searchReqId = 0;
            TLResponse response = this.response;
            TLRPC$TL_messages_search request = this.request;
            long peerId = this.peerId;
            int offset = this.offset;
            int limit = this.limit;
            int maxId = this.maxId;
            ContactInfo contactInfo = this.contactInfo;
            ChatInfo callback = this.callback;
            boolean fromCache = this.fromCache;
            int[] searchCounts = owner.searchCounts;
            boolean[] searchEndReached = owner.searchEndReached;
            if (response != null) {
                MessagesResponse messagesResponse = (MessagesResponse) response;
                // An empty message list marks the end. A slice records the count it reports, while
                // any other response records only the messages it carries; for example, a slice
                // with 3 messages and a count of 120 records 120, while a plain list of 3 records
                // 3.
                searchEndReached[1] = messagesResponse.messages.isEmpty();
                searchCounts[1] = messagesResponse instanceof TLRPC$TL_messages_messagesSlice ? messagesResponse.count : messagesResponse.messages.size();
                owner.searchMessages(request.q, peerId, requestId, offset, limit, maxId, true, contactInfo, callback, fromCache);

            } else {
                // A null response is recorded as an end with zero results, and searchMessages is
                // still called with the same arguments as in the other branch.
                searchEndReached[1] = true;
                searchCounts[1] = 0;
                owner.searchMessages(request.q, peerId, requestId, offset, limit, maxId, true, contactInfo, callback, fromCache);
            }

        }
    }
}
