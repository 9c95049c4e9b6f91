/*
 * Receives the result of a sticker set network request and moves its handling to the UI thread.
 * The constructor captures the request's context (owner, toast flag, view, fragment, set, index
 * and callbacks), and run bundles it with the response and error into a StickerSetResultRunnable,
 * which does the actual work.
 */
package unnamed;

import android.view.View;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_messages_stickerSet;
import org.telegram.ui.ActionBar.BaseFragment;

public final class StickerSetRequestCallback implements RequestDelegate {
    public final StickerSetOwner owner;
    public final boolean showToast;
    public final View view;
    public final BaseFragment actionBar;
    public final TLRPC$TL_messages_stickerSet stickerSet;
    public final int stickerSetIndex;
    public final StickerSetListener onDone;
    public final Runnable onDismiss;

    /**
     * onDone and onDismiss are accepted with narrower types than the fields that store them.
     */
    public StickerSetRequestCallback(StickerSetOwner owner, boolean showToast, View view, BaseFragment actionBar, TLRPC$TL_messages_stickerSet stickerSet, int stickerSetIndex, StickerSetDoneCallback onDone, DismissRunnable onDismiss) {
        this.owner = owner;
        this.showToast = showToast;
        this.view = view;
        this.actionBar = actionBar;
        this.stickerSet = stickerSet;
        this.stickerSetIndex = stickerSetIndex;
        this.onDone = onDone;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void run(TLResponse response, TLRPC$TL_error error) {
        // Response and error are both passed on unchecked; telling success from failure is left to
        // the posted runnable.
        AndroidUtilities.runOnUIThread(new StickerSetResultRunnable(this.stickerSetIndex, this.view, this.onDismiss, this.onDone, response, this.owner, error, this.stickerSet, this.actionBar, this.showToast));
    }
}
