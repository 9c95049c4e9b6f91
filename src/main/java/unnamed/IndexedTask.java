package unnamed;

import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Hands one part of an answer to a Hook on the UI thread: the error (index 16) or the response (17).
 */
public final class IndexedTask implements Runnable {
    public final int index;
    public final Hook owner;
    public final Object value;

    public IndexedTask(int index, Hook owner, Object value) {
        this.index = index;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        if (index == 16) {
            owner.onError((TLRPC$TL_error) value);
        } else {
            owner.onResponse((TLResponse) value);
        }
    }
}
