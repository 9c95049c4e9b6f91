/*
 * Receives request replies for a KeySession on the given looper, each message carrying a Pair of
 * request token and either response bytes or an Exception. A reply is applied only when its token
 * is the session's current request and the session can accept it. Key replies hand the bytes to
 * the DRM bridge, update keySetId and state and notify listeners. Provisioning replies finish
 * provisioning, then reopen every waiting session and have it request keys.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import java.util.Set;

public final class ResultHandler extends Handler {
    public final KeySession owner;

    public ResultHandler(KeySession session, Looper looper) {
        super(looper);
        owner = session;
    }

    /** Drops the replies not yet handled. */
    public final void onResult(Object token) {
        // A null token clears every queued message and callback.
        removeCallbacksAndMessages(token);
    }

    // what == 0: provisioning response, what == 1: key response.
    @Override
    public final void handleMessage(Message message) {
        // The cast comes before what is checked, so every message must carry a Pair, even one with
        // an unknown what.
        Pair pair = (Pair) message.obj;
        Object first = pair.first;
        Object second = pair.second;
        int what = message.what;
        if (what != 0) {
            if (what == 1) {
                KeySession session = owner;
                // The identity check drops replies to superseded requests or closed sessions.
                // Clearing currentKeyRequest stops the same reply being applied twice.
                if (first == session.currentKeyRequest && session.isOpen()) {
                    session.currentKeyRequest = null;
                    if (second instanceof Exception) {
                        // Request failures pass false here, while failures raised while applying
                        // the response pass true below.
                        session.onError((Exception) second, false);
                        return;
                    }
                    try {
                        byte[] response = (byte[]) second;
                        // In mode 3 the response releases the offline keys of the stored keySetId
                        // instead of loading keys into the session. Listeners hear keys removed
                        // rather than loaded, and state is left unchanged.
                        if (session.mode == 3) {
                            DrmBridge mediaDrm = session.mediaDrm;
                            byte[] keySetId = session.keySetId;
                            mediaDrm.provideKeyResponse(keySetId, response);
                            ListenerSet listeners = session.eventDispatchers;
                            Set<DrmEventListener> set;
                            // Only the set reference is taken under the lock; listeners are called
                            // after it is released.
                            synchronized (listeners.lock) {
                                set = listeners.elements;
                            }
                            for (DrmEventListener listener : set) {
                                listener.onKeysRemoved();
                            }
                            return;
                        }
                        byte[] result = session.mediaDrm.provideKeyResponse(session.sessionId, response);
                        int mode = session.mode;
                        // keySetId is replaced only for mode 2, or mode 0 with an existing
                        // keySetId, and only by a non-empty result. Mode 0 with a null keySetId
                        // therefore stays null.
                        if ((mode == 2 || (mode == 0 && session.keySetId != null)) && result != null && result.length != 0) {
                            session.keySetId = result;
                        }
                        // State is set to 4 before listeners hear onKeysLoaded.
                        session.state = 4;
                        ListenerSet listeners2 = session.eventDispatchers;
                        Set<DrmEventListener> set2;
                        synchronized (listeners2.lock) {
                            set2 = listeners2.elements;
                        }
                        for (DrmEventListener listener2 : set2) {
                            listener2.onKeysLoaded();
                        }
                    } catch (Exception e) {
                        session.onError(e, true);
                    }
                }
            }
        } else {
            KeySession session2 = owner;
            // A provisioning reply is also accepted in state 2, not only when the session is open.
            if (first == session2.currentProvisionRequest && (session2.state == 2 || session2.isOpen())) {
                session2.currentProvisionRequest = null;
                ProvisioningManager provisioning = session2.provisioningManager;
                if (second instanceof Exception) {
                    provisioning.onProvisionError((Exception) second, false);
                    return;
                }
                try {
                    session2.mediaDrm.provideProvisionResponse((byte[]) second);
                } catch (Exception e2) {
                    provisioning.onProvisionError(e2, true);
                    return;
                }
                // The waiting sessions are copied and the live set emptied, so the loop walks a
                // fixed snapshot.
                provisioning.provisioningSession = null;
                ImmutableSnapshot snapshot = ImmutableSnapshot.copyOf((Set) provisioning.sessions);
                ((Set) provisioning.sessions).clear();
                ReadOnlyListIterator listIterator = snapshot.listIterator(0);
                while (listIterator.hasNext()) {
                    KeySession session3 = (KeySession) listIterator.next();
                    // Only sessions whose tryOpen returns true get a key request.
                    if (session3.tryOpen()) {
                        session3.requestKeys(true);
                    }
                }
            }
        }
    }
}
