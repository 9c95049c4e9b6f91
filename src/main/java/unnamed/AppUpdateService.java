package unnamed;

import android.os.IInterface;

/** The Play app-update service. */
public interface AppUpdateService extends IInterface {
}
