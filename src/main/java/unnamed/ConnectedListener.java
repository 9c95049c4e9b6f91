/*
 * Callback that takes a Bundle hint in onConnected.
 */
package unnamed;

import android.os.Bundle;

public interface ConnectedListener {
    void onConnected(Bundle hint);
}
