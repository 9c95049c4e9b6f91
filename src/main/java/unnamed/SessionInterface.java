package unnamed;

import android.os.IInterface;

/**
 * The Play install service that is told about download sessions.
 */
public interface SessionInterface extends IInterface {}
