package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hands a loaded page of channel members (mode 0) or admins (mode 1) to its DataLoader on the UI
 * thread.
 */
public final class LoadResultTask implements Runnable {
    public final DataLoader owner;
    public final TLResponse response;
    public final int limit;
    public final HashMap map;
    public final ArrayList list;
    public final int mode;

    public LoadResultTask(DataLoader owner, TLResponse response, int limit, HashMap map, ArrayList list, int mode) {
        this.owner = owner;
        this.response = response;
        this.limit = limit;
        this.map = map;
        this.list = list;
        this.mode = mode;
    }

    @Override
    public void run() {
        owner.processParticipants(response, limit, map, list, mode);
    }
}
