package unnamed;

import java.util.ArrayList;

/**
 * A task for a background queue; the mode picks the job. 4: save a search's recent hashtags.
 */
public final class DispatchTask implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object data;

    public DispatchTask(int mode, Object owner, Object data) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        if (mode == 4) {
            MessagesStorage.getInstance(((ContactSearchManager) owner).currentAccount).putRecentHashtags(new ArrayList((ArrayList) data));
        }
    }
}
