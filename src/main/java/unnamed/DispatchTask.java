package unnamed;

import java.util.ArrayList;

/**
 * A task that kind picks, run on a queue or called for its value.
 * Kind 4: save a search's recent hashtags (arg) for target's account.
 * Kind 10: the value that target's URI cache (arg) holds for a PhenotypeFlagLoader's key.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DispatchTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    public Object execute() {
        switch (kind) {
            case 4:
                MessagesStorage.getInstance(((ContactSearchManager) target).currentAccount).putRecentHashtags(new ArrayList((ArrayList) arg));
                return null;
            case 10:
                return ((UriCache) arg).getFlags().get(((PhenotypeFlagLoader) target).prefsKey);
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }

    @Override
    public void run() {
        execute();
    }
}
