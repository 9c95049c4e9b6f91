package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Sessions that wait for the device to be provisioned, and the one that provisions it. */
public final class ProvisioningManager {
    public final Set<KeySession> sessions = new LinkedHashSet<>();
    public KeySession provisioningSession;

    /** A session needs provisioning; the first one to ask asks for it. */
    public void provisionRequired(KeySession session) {
        sessions.add(session);
        if (provisioningSession == null) {
            provisioningSession = session;
            try {
                session.currentProvisionRequest = session.mediaDrm.getProvisionRequest();
            } catch (Exception e) {
                onProvisionError(e, true);
            }
        }
    }

    /** Provisioning failed: every waiting session fails with the error. */
    public void onProvisionError(Exception error, boolean thrownByDrm) {
        provisioningSession = null;
        ImmutableSnapshot snapshot = ImmutableSnapshot.copyOf(sessions);
        sessions.clear();
        ReadOnlyListIterator iterator = snapshot.listIterator(0);
        while (iterator.hasNext()) {
            ((KeySession) iterator.next()).onError(error, thrownByDrm);
        }
    }
}
