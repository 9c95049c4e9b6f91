package unnamed;

import android.os.IInterface;

/**
 * The Play-services flag provider interface.
 */
public interface FlagProvider extends IInterface {}
