package unnamed;

import android.os.Bundle;

/** Hears how a ClientManager's connection goes, and tells whether it is up. */
public interface ClientStateListener {
    void onCallback(ConnectionStatus status, ApiDescriptor api, boolean optional);

    void restoreState(Bundle connectionHint);

    void onLevel(int cause);

    boolean isActive();

    Object get();
}
