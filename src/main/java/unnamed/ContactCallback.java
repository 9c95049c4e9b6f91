package unnamed;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Answer of a request that a chat manager changed its lists with at once. Kind 4 (saved GIF
 * removed): when the server refuses, the saved GIFs are loaded again from the server.
 */
public final class ContactCallback implements RequestDelegate {
    private final int kind;
    private final ChatManager manager;

    public ContactCallback(int kind, ChatManager manager, TLResponse request) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void run(TLResponse response, TLRPC$TL_error error) {
        if (kind == 4 && error != null) {
            AndroidUtilities.runOnUIThread(manager::loadSavedGifs);
        }
    }
}
