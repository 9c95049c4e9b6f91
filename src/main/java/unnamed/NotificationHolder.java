/*
 * Holds one account's map from long keys to objects, keyed by account number.
 */
package unnamed;

import java.util.HashMap;

/** Per-account dialogs cache. */
public class NotificationHolder extends BaseController {
    public final HashMap<Long, Object> cache = new HashMap<>();

    public NotificationHolder(int account) {
        super(account);
    }
}
