/*
 * Handles the server's answer to one mention search and applies it on the UI thread. The answer is
 * used only if the host's pending search and request counter still match the ones this delegate
 * was built with. Then the host's pending state is cleared, any users in a participants response
 * are stored in the controller and merged into the shared result list without duplicates, and the
 * host redraws its suggestions.
 */
package unnamed;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_channels_channelParticipants;
import org.telegram.tgnet.TLRPC$TL_error;

import java.util.ArrayList;

/**
 * The answer to a mention search. On the UI thread, unless a newer search was started meanwhile,
 * the members found (each once) become the suggestions.
 */
public final class MentionsRequestDelegate implements RequestDelegate {
    public final MentionsFetchRunnable search;
    public final int requestNumber;
    public final ArrayList results;
    public final ViewParams resultsById;
    public final MessagesController controller;

    public MentionsRequestDelegate(MentionsFetchRunnable search, int requestNumber, ArrayList results, ViewParams resultsById, MessagesController controller) {
        this.search = search;
        this.requestNumber = requestNumber;
        this.results = results;
        this.resultsById = resultsById;
        this.controller = controller;
    }

    @Override
    public void run(TLResponse response, TLRPC$TL_error error) {
        AndroidUtilities.runOnUIThread(() -> {
            MentionsSearchHost host = search.chatHolder;
            // A mismatch in either value means this answer is stale, so it is dropped without
            // touching the list.
            if (host.pendingSearch != search || host.requestCounter != requestNumber) {
                return;
            }
            // Cleared before the results are shown, so the next searchUsernames call has no
            // request left to cancel.
            host.pendingSearch = null;
            host.requestHandle = 0;
            // An error or any other response type skips the merge but still shows the results
            // gathered so far.
            if (response instanceof TLRPC$TL_channels_channelParticipants) {
                ArrayList users = ((TLRPC$TL_channels_channelParticipants) response).users;
                controller.putUsers(users, false);
                for (Object object : users) {
                    User user = (User) object;
                    // resultsById keys users by id, so a user listed twice, such as id 7, is added
                    // only once.
                    if (resultsById.get(user.id) == null) {
                        results.add(user);
                        resultsById.put(user.id, user);
                    }
                }
            }
            host.showResults(results);
        });
    }
}
