/*
 * Handles one network reply, with kind choosing how target is cast and which branch runs.
 * requestId means different things per kind. For contacts a non-zero id lets a not-modified reply
 * skip reloading. For kinds 2 and 3 a non-zero id names a pending entry removed from messages
 * storage. onComplete feeds a result in with no error.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_contacts_contactsNotModified;
import org.telegram.tgnet.TLRPC$TL_error;

public final class RequestCallback implements RequestDelegate {
    public final int kind;
    public final Object target;
    public final long requestId;

    public RequestCallback(int kind, long requestId, Object target) {
        this.kind = kind;
        this.target = target;
        this.requestId = requestId;
    }

    /** Completes the request with its result and no error. */
    public void onComplete(Object result) {
        // A result that is not a TLResponse throws ClassCastException.
        run((TLResponse) result, null);
    }

    @Override // org.telegram.tgnet.RequestDelegate
    public final void run(TLResponse response, TLRPC$TL_error tl_error) {
        long requestId = this.requestId;
        int kind = this.kind;
        Object target = this.target;
        // Kinds 0 to 3 have their own branches; any other value takes the default branch.
        switch (kind) {
            case 0:
                ContactsController contactsManager = (ContactsController) target;
                // requireNonNull throws NullPointerException when target is null.
                Objects.requireNonNull(contactsManager);
                // A contacts error is ignored, with nothing saved or posted.
                if (tl_error == null) {
                    ContactsResult result = (ContactsResult) response;
                    // A zero requestId forces the full reload even on a not-modified reply. The
                    // full path saves savedCount, persists the config and posts the contacts and
                    // users to the UI thread.
                    if (requestId == 0 || !(result instanceof TLRPC$TL_contacts_contactsNotModified)) {
                        contactsManager.getUserConfig().savedCount = result.savedCount;
                        contactsManager.getUserConfig().save(false);
                        ArrayList users = result.users;
                        ArrayList contacts = result.contacts;
                        AndroidUtilities.runOnUIThread(new ContactsUpdateAction(contactsManager, contacts, 0, users, 2));
                    } else {
                        contactsManager.contactsUpToDate = true;
                        ArrayList delayedContacts = contactsManager.delayedContacts;
                        // Delayed contacts merge only when the controller is ready, and are
                        // cleared afterwards so they are not merged twice.
                        if (!delayedContacts.isEmpty() && contactsManager.readyToMerge) {
                            contactsManager.mergeContacts(delayedContacts, null, null, null);
                            delayedContacts.clear();
                        }
                        // Sync time is stored as whole seconds since the epoch, cast to int.
                        contactsManager.getUserConfig().lastSyncTime = (int) (System.currentTimeMillis() / 1000);
                        contactsManager.getUserConfig().save(false);
                        AndroidUtilities.runOnUIThread(new ContactsAction(contactsManager, 6));
                        // Both paths return. Logging only adds a debug line.
                        if (PlaybackConfig.logsEnabled) {
                            DebugLog.write("load contacts don't change");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                LocationConsumer locationConsumer = (LocationConsumer) target;
                Objects.requireNonNull(locationConsumer);
                // Location results reach the UI thread only on success. Errors are dropped.
                if (tl_error == null) {
                    AndroidUtilities.runOnUIThread(new ResponseAction(locationConsumer, requestId, response, 2));
                    return;
                }
                return;
            case 2:
                // Kind 2 ignores both response and error and only clears the pending entry.
                if (requestId != 0) {
                    ((PendingTaskOwner) target).getMessagesStorage().removePending(requestId);
                    return;
                }
                return;
            case 3:
                UpdatesRequester updatesRequester = (UpdatesRequester) target;
                Objects.requireNonNull(updatesRequester);
                if (tl_error == null) {
                    // Updates apply only on success, but the pending entry below is cleared
                    // whether or not an error came back.
                    updatesRequester.getMessagesController().processUpdates((UpdatesResult) response, false);
                }
                if (requestId != 0) {
                    updatesRequester.getMessagesStorage().removePending(requestId);
                    return;
                }
                return;
            default:
                ResponseReceiver receiver = (ResponseReceiver) target;
                Objects.requireNonNull(receiver);
                // This branch tests the response for null instead of testing for an error.
                if (response != null) {
                    AndroidUtilities.runOnUIThread(new ResponseAction(receiver, response, requestId, 23));
                    return;
                }
                return;
        }
    }
}
