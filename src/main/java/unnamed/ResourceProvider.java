package unnamed;

import android.os.IBinder;

/** Wraps a service binder as its interface. */
public interface ResourceProvider {
    Object asInterface(IBinder service);
}
