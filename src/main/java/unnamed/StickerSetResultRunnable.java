/*
 * Applies the answer to an install or remove request for a sticker set. run first closes any
 * waiting UI through onDismiss. On success it updates the account's installed list and tells the
 * listener. On error it shows the error text only when asked to. Only index 2 counts as an
 * install; any other index is handled as a removal.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_messages_stickerSet;
import org.telegram.ui.ActionBar.BaseFragment;

/**
 * The answer to installing (index 2) or removing (index 0) a sticker set, on the UI thread: the
 * owner's list and the listener learn of a success; an error shows as a toast when asked for.
 */
public final class StickerSetResultRunnable implements Runnable {
    final int index;
    final View view;
    final Runnable onDismiss;
    final StickerSetListener onDone;
    final TLResponse response;
    final StickerSetOwner owner;
    final TLRPC$TL_error error;
    final TLRPC$TL_messages_stickerSet stickerSet;
    final BaseFragment fragment;
    final boolean showToast;

    public StickerSetResultRunnable(int index, View view, Runnable onDismiss, StickerSetListener onDone, TLResponse response, StickerSetOwner owner, TLRPC$TL_error error, TLRPC$TL_messages_stickerSet stickerSet, BaseFragment fragment, boolean showToast) {
        this.index = index;
        this.view = view;
        this.onDismiss = onDismiss;
        this.onDone = onDone;
        this.response = response;
        this.owner = owner;
        this.error = error;
        this.stickerSet = stickerSet;
        this.fragment = fragment;
        this.showToast = showToast;
    }

    @Override
    public void run() {
        // onDismiss runs in both outcomes, before the result is applied.
        if (onDismiss != null) {
            onDismiss.run();
        }
        if (error == null) {
            // With index 0, installed is false, so the owner drops the set's id and the listener
            // hears false; stickerSet must not be null here.
            owner.setInstalled(stickerSet.set, index == 2);
            if (onDone != null) {
                onDone.onStickerSetDone(stickerSet, index == 2);
            }
        } else if (showToast && fragment != null && fragment.getParentActivity() != null) {
            // The toast needs a live activity; with no fragment, or a fragment no longer attached,
            // the error goes unshown.
            Toast.makeText(fragment.getParentActivity(), error.text, Toast.LENGTH_SHORT).show();
        }
    }
}
