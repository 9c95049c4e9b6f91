package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Collects the answers of one search's requests. When the last one is in, on the UI thread, the
 * found users and chats are replaced by what the answers hold and the search's listeners are told.
 * Answers of a search that was cancelled meanwhile are dropped.
 */
public final class RequestCompleteCallback implements RequestDelegate {
    public final ContactSearchManager manager;
    public final ArrayList<TLResponse> responses;
    public final int index;
    public final AtomicInteger requestId;
    public final AtomicInteger answered;
    public final ArrayList requests;
    public final int type;
    public final SearchResultCallback callback;

    public RequestCompleteCallback(ContactSearchManager manager, ArrayList<TLResponse> responses, int index, AtomicInteger requestId, AtomicInteger answered, ArrayList requests, int type, SearchResultCallback callback) {
        this.manager = manager;
        this.responses = responses;
        this.index = index;
        this.requestId = requestId;
        this.answered = answered;
        this.requests = requests;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void run(TLResponse response, TLRPC$TL_error error) {
        AndroidUtilities.runOnUIThread(() -> {
            if (!manager.pendingRequestIds.contains(requestId.get())) {
                return;
            }
            responses.set(index, response);
            if (answered.incrementAndGet() < requests.size()) {
                return;
            }
            manager.clearUsers();
            manager.chats.clear();
            manager.chatsById.clear();
            for (int i = 0; i < requests.size(); i++) {
                if (responses.get(i) != null) {
                    ((RequestDelegate) ((Pair) requests.get(i)).second).run(responses.get(i), null);
                }
            }
            manager.pendingRequestIds.clear();
            manager.callback.onDataSetChanged(type);
            if (callback != null) {
                callback.onSearchDone(manager);
            }
        });
    }
}
