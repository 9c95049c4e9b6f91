/*
 * Binder proxy for the maps UI-settings delegate interface named by the descriptor string.
 */
package unnamed;

import android.os.IBinder;

public final class UiSettingsProxy extends BinderProxy {
    public UiSettingsProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 4);
    }
}
