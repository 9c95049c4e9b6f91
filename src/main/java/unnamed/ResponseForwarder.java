/*
 * Request callback that moves a network response onto the UI thread by wrapping it in a
 * LoadResultTask together with the owner, limit, map and list. The two branches differ only in the
 * mode they pass on. Mode 0 passes 0, and any other mode passes 1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;

public final class ResponseForwarder implements RequestDelegate {
    public final int mode;
    public final DataLoader owner;
    public final int limit;
    public final HashMap map;
    public final ArrayList list;

    public ResponseForwarder(DataLoader owner, int limit, HashMap map, ArrayList list, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.limit = limit;
        this.map = map;
        this.list = list;
    }

    @Override
    public final void run(TLResponse response, TLRPC$TL_error error) {
        int mode = this.mode;
        DataLoader owner = this.owner;
        switch (mode) {
            case 0:
                int limit = this.limit;
                HashMap map = this.map;
                ArrayList list = this.list;
                Objects.requireNonNull(owner);
                // The error argument is dropped. Only the response, which may be null, reaches the
                // result task.
                AndroidUtilities.runOnUIThread(new LoadResultTask(owner, response, limit, map, list, 0));
                return;
            default:
                int limit2 = this.limit;
                HashMap map2 = this.map;
                ArrayList list2 = this.list;
                Objects.requireNonNull(owner);
                AndroidUtilities.runOnUIThread(new LoadResultTask(owner, response, limit2, map2, list2, 1));
                return;
        }
    }
}
